// Stand-in for Glide's CustomTarget under its obfuscated name: receives the loaded resource at the size it asks for.
package u4;

import android.graphics.drawable.Drawable;

public abstract class c_2 {

    /** The size to scale a bitmap to; 0 keeps the original size. */
    public final int width, height;

    public c_2() {
        this(0, 0);
    }

    public c_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** onResourceReady */
    public abstract void b(Object resource, v4.b_2 transition);

    /** onLoadCleared */
    public abstract void k(Drawable placeholder);

    /** Called with the error drawable (or null) when the load fails. */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
