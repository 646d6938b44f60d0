// Stand-in for Play Core's review-info request: answers with the store's review page for this app.
package xa;

import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;

public class d_2 implements Runnable {
    public final f_2 a;
    public final ab.g_2 b, c;

    public d_2(f_2 service, ab.g_2 source, ab.g_2 resultSource) {
        a = service;
        b = source;
        c = resultSource;
    }

    @Override
    public void run() {
        // Builds the store page locally instead of asking the Play Store's review service.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.b))
                .setPackage(f_2.STORE_PACKAGE);
        c.b(new ReviewInfo(page));
    }
}
