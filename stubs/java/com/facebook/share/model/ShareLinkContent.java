// Stand-in for the Facebook SDK's ShareLinkContent: a link and a quote to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    /**
     * Has no build(), unlike the SDK builder.
     */
    public static class Builder {
        /** Link. */
        public Uri a;
        /** Quote. */
        public String g;
    }

    public final Uri a;
    public final String g;

    public ShareLinkContent(Builder builder, Object marker) {
        a = builder.a;
        g = builder.g;
    }
}
