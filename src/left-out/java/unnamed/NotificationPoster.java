package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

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
    public static void show(NotificationPoster notificationPoster, int i, String str, Bitmap bitmap, Bitmap bitmap2, PendingIntent pendingIntent, String str2, String str3, String str4, int i2, Bundle bundle, int i3) {
        IconCompat bigLargeIcon = null;
        if ((i3 & 16) != 0) {
            bitmap = null;
        }
        Bitmap bitmap3 = bitmap;
        if ((i3 & 32) != 0) {
            bitmap2 = null;
        }
        Bitmap bitmap4 = bitmap2;
        if ((i3 & 512) != 0) {
            str4 = null;
        }
        String str5 = str4;
        if ((i3 & 131072) != 0) {
            bundle = null;
        }
        Bundle bundle2 = bundle;
        notificationPoster.getClass();
        Context context = notificationPoster.context;
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, str2);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequence(str3);
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.priority = i2;
        notificationBuilder.notification.icon = R.drawable.ic_silhouette;
        notificationBuilder.setAutoCancel(true);
        if (str != null) {
            notificationBuilder.contentTitle = NotificationBuilder.limitCharSequence(str);
        }
        if (str5 != null) {
            notificationBuilder.subText = NotificationBuilder.limitCharSequence(str5);
        }
        notificationBuilder.setDefaults(4);
        // A pattern holding only a zero delay contains no on-periods, so it requests no vibration.
        notificationBuilder.notification.vibrate = new long[]{0};
        if (bitmap3 != null) {
            // Only the collapsed large icon is shrunk. The expanded picture style below is given
            // the original bitmap3.
            Bitmap reducedBitmap = NotificationCompat.reduceLargeIconSize(notificationBuilder.context, bitmap3);
            PorterDuff.Mode tintMode = IconCompat.DEFAULT_TINT_MODE;
            reducedBitmap.getClass();
            IconCompat iconCompat2 = new IconCompat(1);
            iconCompat2.mObj1 = reducedBitmap;
            notificationBuilder.largeIcon = iconCompat2;
        }
        if (bitmap4 != null) {
            PictureStyle pictureStyle = new PictureStyle();
            IconCompat iconCompat4 = new IconCompat(1);
            iconCompat4.mObj1 = bitmap4;
            pictureStyle.picture = iconCompat4;
            if (bitmap3 != null) {
                bigLargeIcon = new IconCompat(1);
                bigLargeIcon.mObj1 = bitmap3;
            }
            pictureStyle.bigLargeIcon = bigLargeIcon;
            // The flag is set even when bigLargeIcon is null, so without a large icon the style
            // carries an explicit null icon.
            pictureStyle.bigLargeIconSet = true;
            notificationBuilder.setStyle(pictureStyle);
        }
        if (bundle2 != null) {
            notificationBuilder.extras = bundle2;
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
