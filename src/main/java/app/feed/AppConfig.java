/*
 * Plain static fields shared by the whole process with no locking, so a reader sees whatever was
 * last written; language and fontSize start at their defaults, and the measured sizes read 0 until
 * set.
 */
package app.feed;

/**
 * Global settings shared across the process: the chosen language and font size, and the sizes
 * MainActivity measures from the screen.
 */
public class AppConfig {
    /**
     * Language code from the "language_list" preference, set by MyApp at start.
     */
    public static String language = "en";

    /**
     * Text size (sp) of quotes and stories, from the "font_size_list" preference.
     */
    public static int fontSize = 26;

    /**
     * Screen size in pixels; the width is also the width requested for full-screen images.
     */
    public static int screenWidth;
    /**
     * Like screenWidth, 0 until set.
     */
    public static int screenHeight;

    /**
     * Pixel width of every home card and of the images requested for them.
     */
    public static int cardWidth;

    /**
     * cardWidth in dp less 10, which picks the banner size.
     */
    public static int adWidthDp;

    /**
     * The rating prompt is offered once on back, unless an in-app review already ran.
     */
    public static boolean showRatingPrompt = true;

    /**
     * False until assigned; nothing here sets it.
     */
    public static boolean firstRun;
}
