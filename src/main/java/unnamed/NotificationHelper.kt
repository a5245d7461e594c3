package unnamed

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.elsavik.peepreader.line.R
import l6.ChatId

/** The channel the re-posted LINE notifications go to, and the permission to post them. */
class NotificationHelper(val context: Context, val prefs: PrefsRepository) {

    fun hasPostNotificationPermission(): Boolean = Build.VERSION.SDK_INT < 33 ||
        context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    /** The channel's id is the package name, as the posters pass it. */
    fun createChannel(): String {
        val manager = context.getSystemService(NotificationManager::class.java)
        manager!!.createNotificationChannel(NotificationChannel(context.packageName,
            context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        return context.packageName
    }

    companion object {
        /** Opens the chat screen of the chat. */
        @JvmStatic
        fun chatIntent(context: Context, chatId: ChatId): PendingIntent {
            val intent = Intent().setClassName(context, "com.elsavik.peepreader.line.ui.recentChatList.chat.ChatActivity")
                .putExtra("chatId", chatId.id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return PendingIntent.getActivity(context, chatId.id.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
