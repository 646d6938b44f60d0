/*
 * Captures everything a notification needs in final fields, so the download thread and the main
 * thread read the same values without locking. Each run starts a new thread that fetches the
 * image, then posts showNotification to the main looper with the bitmap, or null on failure.
 */
package pe;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import notification.MyFirebaseMessagingService;

/**
 * Downloads a push message's image and shows the notification with it, or text-only when the
 * download fails.
 */
public final class ImageNotificationTask implements Runnable {
    public final MyFirebaseMessagingService service;
    public final String imageUrl;
    public final String title;
    public final String body;
    public final PendingIntent intent;
    public final int notificationId;
    public final int icon;

    public ImageNotificationTask(MyFirebaseMessagingService service, String imageUrl, String title,
                                 String body, PendingIntent intent, int notificationId, int icon) {
        this.service = service;
        this.imageUrl = imageUrl;
        this.title = title;
        this.body = body;
        this.intent = intent;
        this.notificationId = notificationId;
        this.icon = icon;
    }

    @Override
    public void run() {
        // The download runs off the main thread; the notification is shown back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        service.showNotification(title, body, bitmap, intent, notificationId, icon);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns null when the image cannot be fetched or decoded.
     */
    public Bitmap download() {
        // A malformed URL throws MalformedURLException, which is an IOException, so it also ends
        // in null; the stream is closed either way.
        try (InputStream in = new URL(imageUrl).openStream()) {
            // decodeStream itself returns null for bytes it cannot decode.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
