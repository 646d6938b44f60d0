package model;

/**
 * This class is POJO class for an ImageTile item
 */
public class ImageTile {
    /**
     * This is unique id for each ImageTile Item
     */
    public String mId;

    /**
     * This is the serving url of the image
     */
    public String mImageServingUrl;

    /**
     * Stores both values as given, without null or URL checks.
     */
    public ImageTile(String id, String imageServingUrl) {
        this.mId = id;
        this.mImageServingUrl = imageServingUrl;
    }
}
