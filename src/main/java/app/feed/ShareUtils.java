/*
 * Static helpers for default SharedPreferences, the active-network check, and sharing. For an
 * image share, requestStoragePermissionAndShare asks for write-storage permission through Dexter.
 * On grant, SharePermissionListener and ShareImageTarget download and cache the image, then call
 * share with type "image". Text shares call share directly. createShareIntent returns a fixed
 * invitation intent without starting it. firstRun and topicsSubscribed are process-wide flags.
 */
package app.feed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.List;

import veldevia.Inspirations.R;

/**
 * Utility class for preferences, connectivity and sharing
 */

public class ShareUtils {
    public static void putBoolean(Context context, String name, boolean value) {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefsEditor.putBoolean(name, value);
        // apply() writes asynchronously, so the value is visible in memory at once but may not yet
        // be on disk.
        prefsEditor.apply();
    }

    /**
     * value is the default returned when the key is absent.
     */
    public static boolean getBoolean(Context context, String name, boolean value) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(name, value);
    }

    public static String getString(Context context, String name, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(name, defValue);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // False both when there is no active network and when it exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void requestStoragePermissionAndShare(Activity activity, String shareType, String url) {
        Dexter.withContext(activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new SharePermissionListener(activity, url, shareType))
                .check();
    }

    public static void share(Context context, String type, String value) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Inspired!");
        // Exact match on "image"; every other type is shared as plain text.
        if (type.equals("image")) {
            File imageFile = new File(value);
            shareIntent.setType("image/*");
            Uri imageUri = FileProvider.a(context,
                    "com.example.provider").b(imageFile);
            // The read-grant flag is added only when a URI came back.
            if (imageUri != null)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The send intent is wrapped in a chooser, and the activities resolved for it are each
            // granted read access below.
            shareIntent = Intent.createChooser(shareIntent, context.getString(R.string.share_via));
            List<ResolveInfo> resInfoList = context.getPackageManager()
                    .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Each resolved package gets an explicit read grant on the same URI, in addition
                // to the flag on the intent.
                context.grantUriPermission(packageName, imageUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(shareIntent);
        } else {
            shareIntent.setType("text/plain");
            // The text is trimmed of leading and trailing whitespace before sending.
            shareIntent.putExtra(Intent.EXTRA_TEXT, value.trim());
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)));
        }
    }

    /**
     * Callers decide how to start it, for example wrapping it in a chooser.
     */
    public static Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Inspired!");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I tried this pretty good app-Inspirations. Hope u will like it too. It has really inspiring short stories. Visit- \nhttps://links.example/app");
        return shareIntent;
    }

    /**
     * topicsSubscribed defaults to false. Both flags are static and shared across the process.
     */
    public static boolean firstRun = true, topicsSubscribed;
}
