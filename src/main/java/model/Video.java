package model;

public class Video {

    /**
     * This is unique id of the video
     */
    public String mId;

    /**
     * Title of the video item
     */
    public String mTitle;

    /**
     * This is the url of the video
     */
    public String mLink;

    /**
     * This is the Summary of the video
     */
    public String mSummary;

    /**
     * This is the Thumbnail url of the video
     */
    public String mThumbnailUrl;

    /**
     * This is the Thumbnail HiRes url of the video
     */
    public String mThumbnailHiResUrl;

    /**
     * This is the userId of the video's user
     */
    public String mUserId;

    /**
     * Link comes third and summary fourth; both are Strings, so swapping them at a call site
     * compiles without any error.
     */
    public Video(String id, String title, String link, String summary, String thumbnailUrl, String thumbnailHiResUrl, String mUserId) {
        this.mId = id;
        this.mTitle = title;
        this.mSummary = summary;
        this.mLink = link;
        this.mThumbnailUrl = thumbnailUrl;
        this.mThumbnailHiResUrl = thumbnailHiResUrl;
        // The parameter shadows the field, so this. is required here.
        this.mUserId = mUserId;
    }
}
