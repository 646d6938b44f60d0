// Stand-in for Glide's HttpGlideUrlLoader: its TIMEOUT option, the connect and read timeout in milliseconds.
package com.bumptech.glide.load.model.stream;

public class HttpGlideUrlLoader {

    /**
     * A bare marker object with no default here; Glide's TIMEOUT is an Option<Integer> whose
     * default is 2500 ms.
     */
    public static final Object TIMEOUT = new Object();
}
