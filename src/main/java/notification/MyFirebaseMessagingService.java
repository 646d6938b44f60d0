/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and reacts to token
 * refreshes. onMessageReceived takes one of two paths: a message with a notification part yields a
 * text notification, and a data-only message on the DailyQuote topic yields an image notification
 * from a URL in its JSON body. Both paths go through sendNotification. It either queues an
 * ImageNotificationTask on the main thread or calls showNotification directly, which builds and
 * posts the notification on one channel under one fixed id.
 */
package notification;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

import pe.ImageNotificationTask;

import app.feed.ShareUtils;

import ads.AnalyticsManager;

import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Every notification is posted under this id, so a new one replaces whatever this service
     * showed before.
     */
    public final static int DEFAULT_NOTIFICATION_ID = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Build the notification payload lazily from the raw bundle
        if (remoteMessage.q == null && NotificationParams.isNotification(remoteMessage.o)) {
            remoteMessage.q = new RemoteMessage.Notification(new NotificationParams(remoteMessage.o), null);
        }


        RemoteMessage.Notification notification = remoteMessage.q;
        if (notification != null) {
            // The value read into strTitle becomes the body text; the visible title is always the
            // appTitle string.
            String strTitle = notification.a;
            if (strTitle != null) {

                sendNotification(getString(R.string.appTitle),strTitle,null);
            }

        }
        else {
            // Build the data payload lazily, skipping reserved keys
            if (remoteMessage.p == null) {
                Bundle bundle = remoteMessage.o;
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                for (String key : bundle.keySet()) {
                    // Only String values are kept; a value of any other type is skipped before the
                    // reserved-key test.
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String strValue = (String) value;
                        // For example, a key such as google.x or from is dropped, while topic and
                        // body are kept.
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") &&
                                !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                            arrayMap.put(key, strValue);
                        }
                    }
                }
                // Assigning the map back means the null check above skips this loop on any later
                // read.
                remoteMessage.p = arrayMap;
            }


            Map<String, String> data = remoteMessage.p;
            // An empty map, such as one whose keys were all reserved, produces no notification.
            if (data.size() > 0) {

                String topic1 = data.get("topic");
                if (topic1 != null && "DailyQuote".equals(topic1)) {
                    String body1 = data.get("body");
                    if (body1 != null) {
                        try {
                            // For data topic=DailyQuote, body={"image":"u"} this leads to
                            // sendNotification("", "", "u"). A body that is not valid JSON, or
                            // that lacks image, shows nothing: the exception is swallowed and the
                            // else branch returns.
                            JSONObject json = new JSONObject(body1);
                            if(json.has("image")){
                                String image_Url = json.getString("image");
                                sendNotification("","",image_Url);
                            }else{
                                return;
                            }

                        } catch (Exception e) {
                        }
                    }
                }

            }

        }
    }

    @Override
    public void onNewToken(String s) {
        // The token is kept under InspirationsFirebaseToken in the default shared preferences;
        // apply writes it to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(MyFirebaseMessagingService.this).edit()
                .putString("InspirationsFirebaseToken", s)
                .apply();

        // With no stored choice the option defaults to DailyQuote, so a fresh install still takes
        // the branch below.
        String notificationsOption = ShareUtils.getString(this, "notifications_list", "DailyQuote");

        // Choosing Never skips the hand-off below, so no AnalyticsManager is created for the new
        // token.
        if(!notificationsOption.equals("Never")){
            AnalyticsManager fm = new AnalyticsManager(notificationsOption);
            FirebaseMessaging.getInstance().i.onSuccessTask(fm);
        }

    }

    /**
     * Create and show a notification containing the received FCM message.
     *
     * @param title       FCM message title.
     * @param messageBody FCM message body.
     * @param imageUrl    URL of an image to show, or null for a text-only notification.
     */
    public void sendNotification(final String title, final String messageBody, String imageUrl) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
        // refreshed with the latest intent. Tapping opens MainActivity, and CLEAR_TOP closes
        // activities above an existing instance.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // A null or empty URL falls through to the text branch, which is how the notification path
        // of onMessageReceived gets there by passing null.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            // Handler attached to the main thread
            new Handler(Looper.getMainLooper()).post(
                    // Task (executed on the main thread)
                    new ImageNotificationTask(this, imageUrl,
                            title, messageBody, pIntent,
                            DEFAULT_NOTIFICATION_ID, R.drawable.ic_notification)
            );
        } else {
            // Show text-only notification

            showNotification(title, messageBody, null, pIntent,
                    DEFAULT_NOTIFICATION_ID, R.drawable.ic_notification);
        }
    }

    public final void showNotification(String title, String messageBody, Bitmap bitmap,
                                  PendingIntent text, int notificationId, int previewIcon)
    {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "default";

        // Channels exist only from Android O; creating the default channel on each call with the
        // same id keeps a single channel rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, "Inspirations", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(this, channelId);
        // The small icon is set on the builder's notification field, and the accent color comes
        // from colorPrimary.
        nBuilder.notification.icon = previewIcon;
        nBuilder.color = this.getResources().getColor(R.color.colorPrimary);

        nBuilder.setAutoCancel(true);
        nBuilder.setSound(defaultSoundUri);
        nBuilder.contentIntent = text;

        // A null or empty title or body is left unset rather than shown as a blank line.
        if (title != null && !title.isEmpty()) {
            nBuilder.setContentTitle(title);
        }
        if (messageBody != null && !messageBody.isEmpty()) {
            nBuilder.setContentText(messageBody);
        }
        // A bitmap selects the expanded picture style; without one the expanded text repeats
        // messageBody.
        if (bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture = bitmap;
            nBuilder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(messageBody);
            nBuilder.setStyle(bigTextStyle);
        }

        Notification notification = nBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

}
