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
     * i3 is a mask of omitted optional arguments, and each set bit overrides the value passed: 16
     * drops bitmap, 32 drops bitmap2, 512 drops str4, and 131072 drops bundle. For example, i3 =
     * 48 clears both bitmaps.
     */
    public static void post(NotificationPoster notificationPoster, int i, String str, Bitmap bitmap, Bitmap bitmap2, PendingIntent pendingIntent, String str2, String str3, String str4, int i2, Bundle bundle, int i3) {
        if ((i3 & 16) != 0) {
            bitmap = null;
        }
        if ((i3 & 32) != 0) {
            bitmap2 = null;
        }
        if ((i3 & 512) != 0) {
            str4 = null;
        }
        if ((i3 & 131072) != 0) {
            bundle = null;
        }
        notificationPoster.getClass();
        Context context = notificationPoster.context;
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, str2);
        notificationBuilder.setContentText(str3);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setPriority(i2);
        notificationBuilder.setSmallIcon(R.drawable.ic_silhouette);
        notificationBuilder.setAutoCancel(true);
        if (str != null) {
            notificationBuilder.setContentTitle(str);
        }
        if (str4 != null) {
            notificationBuilder.setSubText(str4);
        }
        notificationBuilder.setDefaults(4);
        // A pattern holding only a zero delay contains no on-periods, so it requests no vibration.
        notificationBuilder.setVibrate(new long[]{0});
        if (bitmap != null) {
            // Only the collapsed large icon is shrunk. The expanded picture style below is given
            // the original bitmap.
            notificationBuilder.setLargeIcon(bitmap);
        }
        if (bitmap2 != null) {
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bitmap2);
            // The flag is set even when bitmap is null, so without a large icon the style
            // carries an explicit null icon.
            pictureStyle.bigLargeIcon(bitmap);
            notificationBuilder.setStyle(pictureStyle);
        }
        if (bundle != null) {
            notificationBuilder.setExtras(bundle);
        }
        Notification notification = notificationBuilder.build();
        notification.getClass();
        // "notification" is Context.NOTIFICATION_SERVICE. Posting with the same id i replaces an
        // earlier notification.
        Object systemService = context.getSystemService("notification");
        systemService.getClass();
        ((NotificationManager) systemService).notify(i, notification);
    }
}
