/*
 * dispatch builds one notification per call from a StatusNotification and hands it to
 * NotificationPoster, creating the channel on the way.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import java.util.regex.Pattern

/** Posts a LINE message again as the app's own notification, one per chat. */
class MessageSender(val context: Context, val notifications: NotificationHelper, val prefs: PrefsRepository) {

    fun dispatch(status: StatusNotification) {
        val chatId = status.chatId
        // In group chats the sender's "name: " prefix is dropped from the title.
        val title = status.roomKey.title?.let { if (chatId.isGroup()) Pattern.compile("^.*: ").matcher(it).replaceAll("") else it }
        // The notification id is the chat id's hashCode, the same value chatIntent uses as its
        // request code. Reposting under the same id replaces the chat's earlier notification, so
        // two messages in one chat share one notification.
        NotificationPoster.post(NotificationPoster(context), chatId.id.hashCode(), title,
            status.loadLargeIcon(context), null, NotificationHelper.chatIntent(context, chatId),
            notifications.createChannel(), status.text, status.hiddenConversationTitle, NotificationCompat.PRIORITY_MAX,
            bundleOf("chatId" to chatId.id), 32)
    }
}
