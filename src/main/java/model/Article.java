package model;

public class Article {
    /**
     * This is unique id of the article
     */
    public String id;

    /**
     * This is the title of the article
     */
    public String title;

    /**
     * This is the summary of the article
     */
    public String summary;

    /**
     * This is the url of the article
     */
    public String url;

    /**
     * Stores the values as given; no field is checked for null or format.
     */
    public Article(String id, String title, String summary, String url) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.url = url;
    }
}
