// Stand-in for Glide LazyBitmapDrawableResource: wraps a bitmap resource as a BitmapDrawable resource.
package k4;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import d4.k_2;

public final class m_2 {
    // A null resource gives null.
    public static k_2<BitmapDrawable> c(Resources resources, k_2<Bitmap> bitmap) {
        return bitmap == null ? null : () -> new BitmapDrawable(resources, bitmap.get());
    }
}
