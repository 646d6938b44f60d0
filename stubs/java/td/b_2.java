// Stand-in for the about-page library's intent helper: a VIEW Intent for a formatted URI resource.
package td;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b_2 {
    public final Context a;

    public b_2(Context context) {
        a = context;
    }

    public Intent a(int uriFormatRes, String arg) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(a.getString(uriFormatRes, arg)));
    }
}
