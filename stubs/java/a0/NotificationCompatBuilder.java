// Stand-in for AndroidX NotificationCompat.Builder: collects the fields and builds a real Notification with Notification.Builder.
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompatBuilder {
    /** The style applied to the built notification. */
    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public int color;
    public PendingIntent contentIntent;
    CharSequence contentTitle;
    CharSequence contentText;
    Style style;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public NotificationCompatBuilder setAutoCancel(boolean autoCancel) {
        notification.flags = autoCancel ? notification.flags | Notification.FLAG_AUTO_CANCEL
                : notification.flags & ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    public NotificationCompatBuilder setSound(Uri sound) {
        notification.sound = sound;
        return this;
    }

    public NotificationCompatBuilder setContentTitle(CharSequence title) {
        contentTitle = title;
        return this;
    }

    public NotificationCompatBuilder setContentText(CharSequence text) {
        contentText = text;
        return this;
    }

    public NotificationCompatBuilder setStyle(Style style) {
        this.style = style;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (notification.sound != null) {
            builder.setSound(notification.sound);
        }
        if (style != null) {
            style.apply(builder);
        }
        return builder.build();
    }
}
