// Stand-in for Glide's ResourceTranscoder, bitmap to drawable.
package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Fixed to Bitmap-to-BitmapDrawable here, unlike Glide's generic interface.
 */
public interface ResourceTranscoder {
    Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options);
}
