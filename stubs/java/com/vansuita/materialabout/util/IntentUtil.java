// Stand-in for the about-page library MaterialAbout's IntentUtil: a VIEW Intent for a formatted URI resource.
package com.vansuita.materialabout.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    public final Context a;

    public IntentUtil(Context context) {
        a = context;
    }

    public Intent a(int uriFormatRes, String arg) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(a.getString(uriFormatRes, arg)));
    }
}
