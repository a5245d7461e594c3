/*
 * Builds the debug notification's channel and extras, then hands the text and flags to
 * NotificationPoster. The chat id goes into the line.chat.id extra, the key LINE's own
 * notifications carry. It also goes into the title and text, e.g. "Title: u1" and "u1, message:
 * 3".
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.elsavik.peepreader.line.R
import unnamed.NotificationPoster

/**
 * Posts the debug notification of NotificationCoroutine: a chat's id and a count, on a silent
 * channel named after the package. Each post replaces the previous one.
 */
class DebugNotificationHelper(private val context: Context) {

    fun post(chatId: String, count: Int) {
        // The channel id is the package name, so every post uses the one channel.
        val channel = NotificationChannel(context.packageName, context.getString(R.string.debug), NotificationManager.IMPORTANCE_DEFAULT).apply {
            setSound(null, null)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        val extras = Bundle().apply { putString("line.chat.id", chatId) }
        // 48 | 512: no large icon, no picture, no sub text.
        NotificationPoster.post(
            NotificationPoster(context), 9999, "Title: $chatId", null, null, null,
            context.packageName, "$chatId, message: $count", null,
            NotificationCompat.PRIORITY_DEFAULT, extras, 48 or 512,
        )
    }
}
