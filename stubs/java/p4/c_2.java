// Stand-in for Glide ResourceTranscoder, bitmap to drawable.
package p4;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import b4.d_2;
import d4.k_2;

public interface c_2 {
    k_2<BitmapDrawable> c(k_2<Bitmap> resource, d_2 options);
}
