package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.elsavik.peepreader.line.R;

/**
 * Builds and posts notifications through the held Context.
 */
public final class NotificationPoster {
    public final Context context;

    public NotificationPoster(Context context) {
        this.context = context;
    }

    /**
     * omitted is a mask of omitted optional arguments, and each set bit overrides the value
     * passed: 16 drops largeIcon, 32 drops picture, 512 drops subText, and 131072 drops extras.
     * For example, omitted = 48 clears both bitmaps.
     */
    public static void post(NotificationPoster notificationPoster, int notificationId, String title, Bitmap largeIcon, Bitmap picture, PendingIntent contentIntent, String channelId, String text, String subText, int priority, Bundle extras, int omitted) {
        if ((omitted & 16) != 0) {
            largeIcon = null;
        }
        if ((omitted & 32) != 0) {
            picture = null;
        }
        if ((omitted & 512) != 0) {
            subText = null;
        }
        if ((omitted & 131072) != 0) {
            extras = null;
        }
        notificationPoster.getClass();
        Context context = notificationPoster.context;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setContentText(text);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setPriority(priority);
        notificationBuilder.setSmallIcon(R.drawable.ic_silhouette);
        notificationBuilder.setAutoCancel(true);
        if (title != null) {
            notificationBuilder.setContentTitle(title);
        }
        if (subText != null) {
            notificationBuilder.setSubText(subText);
        }
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        // A pattern holding only a zero delay contains no on-periods, so it requests no vibration.
        notificationBuilder.setVibrate(new long[]{0});
        if (largeIcon != null) {
            // Only the collapsed large icon is shrunk. The expanded picture style below is given
            // the original largeIcon.
            notificationBuilder.setLargeIcon(largeIcon);
        }
        if (picture != null) {
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(picture);
            // The flag is set even when largeIcon is null, so without a large icon the style
            // carries an explicit null icon.
            pictureStyle.bigLargeIcon(largeIcon);
            notificationBuilder.setStyle(pictureStyle);
        }
        if (extras != null) {
            notificationBuilder.setExtras(extras);
        }
        Notification notification = notificationBuilder.build();
        notification.getClass();
        // Posting with the same notificationId replaces an earlier notification.
        Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
        systemService.getClass();
        ((NotificationManager) systemService).notify(notificationId, notification);
    }
}
