/*
 * Tests MyFirebaseMessagingService by passing FCM intents straight to a built service. A
 * notification message, one that carries gcm.n.title, is shown under the app title and opens
 * MainActivity. A data message on the DailyQuote topic downloads its image into a big-picture
 * notification at DEFAULT_NOTIFICATION_ID, or falls back to big text when the download fails.
 * Other topics, or bodies without an image, show nothing. A NEW_TOKEN intent saves the token and
 * subscribes DailyQuote unless notifications_list is "Never". setUp starts the backend and drops
 * every topic subscription, so later subscription checks start empty.
 */
package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Wait;
import veldevia.Inspirations.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private Context app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        backend.BackendServer.start();
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        for (String topic : messaging.subscribedTopics()) messaging.unsubscribeFromTopic(topic);
        shadowOf(Looper.getMainLooper()).idle();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the service an FCM intent as the messaging stand-in receives it. */
    private void deliver(String action, String... keyValues) {
        Bundle extras = new Bundle();
        // keyValues alternate key, value, key, value. An odd count would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) extras.putString(keyValues[i], keyValues[i + 1]);
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1 on a freshly created
        // service.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent(action).putExtras(extras)).create().startCommand(0, 1);
    }

    private Notification dailyQuoteWithImage(String url) {
        deliver("com.google.android.c2dm.intent.RECEIVE", "from", "/topics/DailyQuote", "topic", "DailyQuote",
                "body", "{\"image\":\"" + url + "\"}");
        // The image download is asynchronous, so the test waits until any notification is posted
        // before reading it.
        Wait.until(() -> shadowOf(manager).size() > 0);
        return shadowOf(manager).getNotification(MyFirebaseMessagingService.DEFAULT_NOTIFICATION_ID);
    }

    @Test
    public void notificationMessageShowsItsTitleUnderTheAppTitleAndOpensHome() {
        deliver("com.google.android.c2dm.intent.RECEIVE", "gcm.n.title", "Stay curious");
        Notification shown = shadowOf(manager).getNotification(0);
        // The notification title comes from the app, and the message's title is shown as the text.
        assertEquals("Inspirations", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Stay curious", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The shadow keeps the intent the PendingIntent wraps, so the tap target can be checked.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void dailyQuoteImageIsDownloadedIntoABigPicture() {
        Notification shown = dailyQuoteWithImage("https://img.example/png?c=ff8800&w=32");
        assertEquals(Notification.BigPictureStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        // The picture extra is present only because this URL's download succeeds. The next test's
        // URL gives none.
        assertNotNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void failedImageDownloadStillNotifiesWithoutPicture() {
        Notification shown = dailyQuoteWithImage("https://img.example/missing.png");
        assertEquals(Notification.BigTextStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(shown.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void dataMessagesOfOtherTopicsOrWithoutImageShowNothing() throws Exception {
        // The first message has a non-DailyQuote topic. The second is DailyQuote but has no image
        // field.
        deliver("com.google.android.c2dm.intent.RECEIVE", "topic", "Other", "body", "{\"image\":\"https://img.example/png?c=00ff00\"}");
        deliver("com.google.android.c2dm.intent.RECEIVE", "topic", "DailyQuote", "body", "{\"text\":\"no image\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300); // time for a wrongly started image download to answer
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void newTokenIsSavedAndChosenTopicSubscribed() {
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok-1", PreferenceManager.getDefaultSharedPreferences(app).getString("InspirationsFirebaseToken", null));
        // Exactly one topic is subscribed after the new token.
        assertEquals(Collections.singleton("DailyQuote"), FirebaseMessaging.getInstance().subscribedTopics());
    }

    @Test
    public void newTokenSubscribesNothingWhenNotificationsAreNever() {
        // "Never" in notifications_list keeps the new token from subscribing any topic.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("notifications_list", "Never").commit();
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token", "tok-2");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().isEmpty());
    }
}
