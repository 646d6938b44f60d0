package model;

import java.util.List;

/**
 * This class is POJO class for the Overview item
 */
public class OverviewItem {
    /**
     * This is unique id for each Overview Item
     */
    public String mId;

    /**
     * This is the latest appVersion of the Overview item
     */
    public String mLatestAppVersion;

    /**
     * This is the list of {@link Quote} for the OverviewItem
     */
    public List<Quote> mQuotesList;

    /**
     * This is the list of {@link ImageTile} for the OverviewItem
     */
    public List<ImageTile> mImagesList;

    /**
     * This is the list of {@link Video} for the OverviewItem
     */
    public List<Video> mVideosList;

    /**
     * This is the list of {@link Article} for the OverviewItem
     */
    public List<Article> mArticlesList;

    /**
     * All four lists are kept by reference, not copied, so the caller's later changes show here. A
     * null list stays null; nothing is checked.
     */
    public OverviewItem(String id, String latestAppVersion, List<Quote> quotesList, List<ImageTile> imagesList, List<Video> videosList, List<Article> articlesList) {
        this.mId = id;
        this.mLatestAppVersion = latestAppVersion;
        this.mQuotesList = quotesList;
        this.mImagesList = imagesList;
        this.mVideosList = videosList;
        this.mArticlesList = articlesList;
    }
}
