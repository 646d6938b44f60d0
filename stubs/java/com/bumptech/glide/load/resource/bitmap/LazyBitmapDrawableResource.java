// Stand-in for Glide's LazyBitmapDrawableResource: wraps a bitmap resource as a BitmapDrawable resource.
package com.bumptech.glide.load.resource.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Resource;

public final class LazyBitmapDrawableResource {
    // A null resource gives null.
    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmap) {
        return bitmap == null ? null : () -> new BitmapDrawable(resources, bitmap.get());
    }
}
