// Stand-in for the Facebook SDK's SharePhoto: one picture to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    public static class Builder {
        public Bitmap b;

        public SharePhoto build() {
            return new SharePhoto(b);
        }
    }

    public final Bitmap b;

    public SharePhoto(Bitmap bitmap) {
        b = bitmap;
    }
}
