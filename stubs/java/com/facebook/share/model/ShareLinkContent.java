// Stand-in for the Facebook SDK's ShareLinkContent: a link and a quote to share.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    public static class b_2 {
        /** Link. */
        public Uri a;
        /** Quote. */
        public String g;
    }

    public final Uri a;
    public final String g;

    public ShareLinkContent(b_2 builder, Object marker) {
        a = builder.a;
        g = builder.g;
    }
}
