// Stand-in for the Facebook SDK's SharePhoto: one picture to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    public static class b_2 {
        public Bitmap b;

        public SharePhoto a() {
            return new SharePhoto(b);
        }
    }

    public final Bitmap b;

    public SharePhoto(Bitmap bitmap) {
        b = bitmap;
    }
}
