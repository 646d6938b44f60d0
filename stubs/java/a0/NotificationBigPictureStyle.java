// Stand-in for AndroidX NotificationCompat.BigPictureStyle: shows bigPicture in the expanded notification.
package a0;

import android.app.Notification;
import android.graphics.Bitmap;

public class NotificationBigPictureStyle extends NotificationCompatBuilder.Style {
    public Bitmap bigPicture;

    @Override
    void apply(Notification.Builder builder) {
        new Notification.BigPictureStyle(builder).bigPicture(bigPicture);
    }
}
