// Stand-in for Glide's request options: placeholder, error drawable and timeout of a load.
package com.bumptech.glide;

public class RequestOptions {

    /** Drawable resources shown while loading and on failure; 0 for none. */
    public int placeholder, error;
    /** Connect and read timeout in milliseconds. */
    public int timeout = 2500;
}
