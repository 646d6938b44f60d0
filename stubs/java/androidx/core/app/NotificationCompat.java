// Stand-in for AndroidX NotificationCompat: its Builder collects the fields and builds a real Notification with Notification.Builder; BigTextStyle and BigPictureStyle fill the expanded view.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    /** The style applied to the built notification. */
    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    /** Shows bigPicture in the expanded notification. */
    public static class BigPictureStyle extends Style {
        public Bitmap bigPicture;

        @Override
        void apply(Notification.Builder builder) {
            new Notification.BigPictureStyle(builder).bigPicture(bigPicture);
        }
    }

    /** Shows the given text in the expanded notification. */
    public static class BigTextStyle extends Style {
        CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            bigText = text;
            return this;
        }

        @Override
        void apply(Notification.Builder builder) {
            new Notification.BigTextStyle(builder).bigText(bigText);
        }
    }

    public static class Builder {
        public final Context context;
        public final String channelId;
        public final Notification notification = new Notification();
        public int color;
        public PendingIntent contentIntent;
        CharSequence contentTitle;
        CharSequence contentText;
        Style style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public Builder setAutoCancel(boolean autoCancel) {
            notification.flags = autoCancel ? notification.flags | Notification.FLAG_AUTO_CANCEL
                    : notification.flags & ~Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        public Builder setSound(Uri sound) {
            notification.sound = sound;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Only these fields, the sound and the style reach the built notification, and
            // anything else set on notification is dropped, unlike NotificationCompat, which
            // copies its whole state.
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
}
