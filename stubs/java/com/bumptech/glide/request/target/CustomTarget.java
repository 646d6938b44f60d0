// Stand-in for Glide's CustomTarget: receives the loaded resource at the size it asks for.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget {

    /** The size to scale a bitmap to; 0 keeps the original size. */
    public final int width, height;

    public CustomTarget() {
        // Glide's no-argument constructor uses Target.SIZE_ORIGINAL rather than 0 to mean the
        // original size.
        this(0, 0);
    }

    public CustomTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void onResourceReady(Object resource, Transition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    /** Called with the error drawable (or null) when the load fails. */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
