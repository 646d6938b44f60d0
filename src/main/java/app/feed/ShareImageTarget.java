/*
 * Receives the bitmap that Glide loads for a share, writes it as a JPEG into the app's external
 * cache directory, and passes the file path to FacebookSharingActivity or ShareUtils.share. The
 * context and share type are read back from the SharePermissionListener that created this target.
 * A write failure or a null bitmap shows an error toast, and nothing is shared.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sharing.FacebookSharingActivity;
import veldevia.Inspirations.R;

public class ShareImageTarget extends com.bumptech.glide.request.target.CustomTarget {

    public final SharePermissionListener listener;

    public ShareImageTarget(SharePermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        // The cast relies on the request having been built with asBitmap().
        Bitmap bitmap = (Bitmap) resource;
        Context context = listener.activity;
        String shareType = listener.shareType;

        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // The fixed file name means each share overwrites the previously cached image.
            String path = context.getExternalCacheDir() + "/inspirations_vvv.jpg";
            File imageFile = new File(path);
            // The image is compressed in memory first and written in one call; try-with-resources
            // closes the stream on both paths.
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                fos.write(bos.toByteArray());
                fos.flush();
            } catch (IOException ioe) {
                Toasty.error(context, R.string.something_went_wrong, Toast.LENGTH_SHORT, true).show();
                return;
            }

            // Exact, case-sensitive match; any other share type goes to the generic share sheet.
            if (shareType.equals("Facebook")) {
                Intent startSharingIntent = new Intent(context, FacebookSharingActivity.class);
                startSharingIntent.putExtra("contentType", "image");
                startSharingIntent.putExtra("sharingType", shareType);
                startSharingIntent.putExtra("contentToShare", path);
                context.startActivity(startSharingIntent);
            } else {
                ShareUtils.share(context, "image", path);
            }
        } else {
            Toasty.error(context, R.string.something_went_wrong, Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
