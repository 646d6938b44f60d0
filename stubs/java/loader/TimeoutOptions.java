// Stand-in for Glide's HttpGlideUrlLoader.TIMEOUT option: the connect and read timeout in milliseconds.
package loader;

public class TimeoutOptions {

    public static final Object TIMEOUT = new Object();
}
