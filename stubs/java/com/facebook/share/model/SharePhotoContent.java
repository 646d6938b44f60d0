// Stand-in for the Facebook SDK's SharePhotoContent: pictures to share, with a ref tag.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class SharePhotoContent {
    public static class Builder {
        public final List<SharePhoto> g = new ArrayList<>();
        /** Ref tag. */
        public String d;

        public Builder addPhotos(List<SharePhoto> photos) {
            // Keeps nulls, while the SDK builder skips null photos.
            g.addAll(photos);
            return this;
        }
    }

    public final List<SharePhoto> g;
    public final String d;

    public SharePhotoContent(Builder builder, Object marker) {
        g = new ArrayList<>(builder.g);
        d = builder.d;
    }
}
