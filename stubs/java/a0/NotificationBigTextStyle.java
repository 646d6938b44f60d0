// Stand-in for AndroidX NotificationCompat.BigTextStyle: shows the given text in the expanded notification.
package a0;

import android.app.Notification;

public class NotificationBigTextStyle extends NotificationCompatBuilder.Style {
    CharSequence bigText;

    public NotificationBigTextStyle bigText(CharSequence text) {
        bigText = text;
        return this;
    }

    @Override
    void apply(Notification.Builder builder) {
        new Notification.BigTextStyle(builder).bigText(bigText);
    }
}
