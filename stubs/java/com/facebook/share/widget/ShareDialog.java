// Stand-in for the Facebook SDK's ShareDialog: shows link or photo content; Post or Cancel goes to the callback registered for its request code.
package com.facebook.share.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.UUID;

public class ShareDialog {
    public final Activity a;
    /** Request code of share results. */
    public int c = 0xface + 1;
    /** Callback manager that gets the results. */
    public CallbackManager d;

    public ShareDialog(Activity activity) {
        a = activity;
    }

    public static boolean canShow(Class<?> contentClass) {
        // Accepts only link and photo content classes; the SDK dialog also takes video, media and
        // other content.
        return contentClass == ShareLinkContent.class || contentClass == SharePhotoContent.class;
    }

    /** Post reports a new post id, Cancel a cancel. */
    public void show(Object content) {
        LinearLayout view = new LinearLayout(a);
        view.setOrientation(LinearLayout.VERTICAL);
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            TextView text = new TextView(a);
            text.setText((link.g == null ? "" : link.g + "\n") + link.a);
            view.addView(text);
        } else if (content instanceof SharePhotoContent) {
            for (SharePhoto photo : ((SharePhotoContent) content).g) {
                ImageView image = new ImageView(a);
                image.setImageBitmap(photo.b);
                image.setAdjustViewBounds(true);
                view.addView(image);
            }
        }
        // Shows a local dialog, where the SDK hands off to the Facebook app or web dialog.
        new AlertDialog.Builder(a)
                .setTitle("Share on Facebook")
                .setView(view)
                .setPositiveButton("Post", (dialog, which) -> result(Activity.RESULT_OK,
                        new Intent().putExtra(x5.e_2.POST_ID, UUID.randomUUID().toString())))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> result(Activity.RESULT_CANCELED, null))
                .show();
    }

    private void result(int resultCode, Intent data) {
        if (d != null) d.onActivityResult(c, resultCode, data);
    }
}
