package app.feed;

import java.util.ArrayList;
import java.util.List;

import model.ImageTile;
import model.MySpaceData;
import model.OverviewItem;
import model.Quote;
import model.Story;
import model.Video;

/**
 * Global shared content lists and flags
 */
public class StoriesData {
    /**
     * The list of quotes
     */
    public static List<Quote> quotes = new ArrayList<>();

    /**
     * The list of stories
     */
    public static List<Story> stories = new ArrayList<>();

    /**
     * The list of image tiles
     */
    public static List<ImageTile> imageTiles = new ArrayList<>();

    /**
     * The list of videos
     */
    public static List<Video> videos = new ArrayList<>();

    /**
     * Starts null until assigned, so readers must check it before use, unlike the lists, which
     * start empty.
     */
    public static MySpaceData mySpaceData = null;

    public static OverviewItem overviewItem = null;

    public static boolean storiesEnabled = true;

    /**
     * Counters default to 0 and flags to false until set. Every field is static and shared across
     * the process.
     */
    public static int page;

    /**
     * Non-zero when the loaded {@link #stories} are to be shown
     */
    public static int storyPage;

    public static boolean quotesMerged = false;

    public static int videosPage;

    public static int imagesPage;

    public static boolean overviewLoaded = false;

    /**
     * Set from the saved purchase "InspirationsInAppAdFree"; true hides the ads.
     */
    public static boolean adFree = false;

    public static boolean premiumPromptPending = false;

    public static boolean useLocalQuotes = true;
}
