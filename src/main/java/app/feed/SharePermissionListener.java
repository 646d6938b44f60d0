/*
 * Handles the Dexter storage-permission request made by
 * ShareUtils.requestStoragePermissionAndShare. When permission is granted, it starts a Glide
 * bitmap load of the image URL into a ShareImageTarget, which reads this listener's activity and
 * share type. A denial does nothing, and when a rationale is due the request continues without
 * showing one.
 */
package app.feed;

import android.app.Activity;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.Objects;

public class SharePermissionListener implements PermissionListener {

    public final Activity activity;
    public final String imageUrl;
    public final String shareType;

    public SharePermissionListener(Activity activity, String imageUrl, String shareType) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.shareType = shareType;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // Fails fast with a NullPointerException if no activity was supplied, before Glide is
        // touched.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Loads the image as a bitmap and hands it to the share target
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity).asBitmap().load(imageUrl);
        // Results are delivered on the main-thread executor, so the target's toasts and
        // startActivity calls run on the UI thread.
        request.into(new ShareImageTarget(this), null, request, com.bumptech.glide.util.Executors.mainThreadExecutor());
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
