package model;

/**
 * This class is POJO class for the Story
 */
public class Story {

    /**
     * This is unique id for each Story
     */
    public String mId;

    /**
     * This is the title of the Story
     */
    public String mTitle;

    /**
     * This is the summary of the Story
     */
    public String mSummary;

    /**
     * This is the moral of the story
     */
    public String mMoralOfStory;

    /**
     * This is the userId of the story's user
     */
    public String mUserId;

    /**
     * The parameters share the field names, so this. is needed on each line; dropping it would
     * assign each parameter to itself.
     */
    public Story(String mId, String mTitle, String mSummary, String mMoralOfStory, String mUserId) {
        this.mId = mId;
        this.mTitle = mTitle;
        this.mSummary = mSummary;
        this.mMoralOfStory = mMoralOfStory;
        this.mUserId = mUserId;
    }
}
