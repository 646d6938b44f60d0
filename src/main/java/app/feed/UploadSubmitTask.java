/*
 * Posts a user's quote, story or video submission as a URL-encoded form to the submit endpoint,
 * then posts UploadResultNotifier to the given handler. UploadActivity.isUidEditing serves as the
 * result flag. It is set true at the start and reset to false when the server answers with
 * anything other than 200 or when the request throws. run() does blocking network I/O, so it must
 * not be called on the main thread; the handler carries the notification to the handler's own
 * thread.
 */
package app.feed;

import android.net.Uri;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import upload.UploadResultNotifier;
import veldevia.Inspirations.UploadActivity;

public final class UploadSubmitTask implements Runnable {

    public final UploadActivity activity;
    public final String contentType;
    public final String title;
    public final String content;
    public final String userId;
    public final Handler handler;

    public UploadSubmitTask(UploadActivity activity, String contentType, String title, String content, String userId, Handler handler) {
        this.activity = activity;
        this.contentType = contentType;
        this.title = title;
        this.content = content;
        this.userId = userId;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Stays true on a 200 response, and also for unrecognised content types, since no request
        // is made for them.
        activity.isUidEditing = true;

        String titleKey = null, contentKey = null;
        switch (contentType) {
            case "Quote":
                titleKey = "quoteTitle";
                contentKey = "quoteContent";
                break;
            case "Story":
                titleKey = "storyTitle";
                contentKey = "storyContent";
                break;
            case "Video":
                titleKey = "videoTitle";
                // Videos send their link under "videoLink" rather than a content field.
                contentKey = "videoLink";
                break;
        }

        // Other content types are not submitted
        if (titleKey != null) {
            try {
                URL url = new URL("https://backend.example/submit");
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                // Values are in milliseconds: 10 s to read, 15 s to connect.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(15000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);

                // Uri.Builder percent-encodes each value, and getEncodedQuery() yields a body such
                // as "uploadType=normaluser&contentType=Story&...".
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("uploadType", "normaluser")
                        .appendQueryParameter("contentType", contentType)
                        .appendQueryParameter("userId", userId)
                        .appendQueryParameter("lang", AppConfig.language)
                        .appendQueryParameter(titleKey, title)
                        .appendQueryParameter(contentKey, content);
                String query = builder.build().getEncodedQuery();

                OutputStream os = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                // The form body is written as UTF-8, and the writer is flushed before closing so
                // no buffered bytes are lost.
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();

                // Blocks until the server responds or the read timeout expires.
                int responseCode = connection.getResponseCode();
                if (responseCode != 200) {
                    activity.isUidEditing = false;
                }
                connection.disconnect();
            } catch (Exception ex) {
                activity.isUidEditing = false;
            }
        }

        // Posted in every case, including unrecognised content types, so the activity is always
        // notified.
        handler.post(new UploadResultNotifier(activity));
    }
}
