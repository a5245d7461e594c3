/*
 * NotificationProcessor decides whether a status-bar notification is shown and posts it or records
 * that it was hidden. processNotification asks the settings repository for a decision on that
 * repository's dispatcher; an allowed notification makes sure the channel exists and goes to the
 * sticker notifier or, failing that, to the message sender. A blocked, personalized one bumps a
 * stored hidden counter and logs an analytics event. Every error is caught and logged, so callers
 * never see a throw.
 */
package unnamed

import android.content.Context
import android.service.notification.StatusBarNotification
import android.util.Log
import java.time.Clock
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class NotificationProcessor(
    val context: Context,
    val notificationDispatcher: MessageSender,
    val notificationSettings: NotificationSettingsRepository,
    val personalizationPrefs: PrefsRepository,
    val analytics: UserRepository,
    val clock: Clock,
    val stickerNotifier: StickerNotifier,
    uiDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps a failing child from cancelling the scope's other children.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + uiDispatcher)

    /**
     * Wraps the system notification with the flag false and this app's package name.
     */
    fun buildStubNotification(statusBarNotification: StatusBarNotification): StatusNotification {
        return StatusNotification(statusBarNotification, false, context.packageName)
    }

    /**
     * Dispatch errors are logged and swallowed, so a failed post doesn't stop the caller.
     */
    suspend fun handleNotificationStub(status: StatusNotification): Unit {
        try {
            notificationDispatcher.dispatch(status)
        } catch (ex: Throwable) {
            Log.e("NotificationProcessor", "Notification failed", ex)
        }
    }

    suspend fun processNotification(status: StatusNotification): Unit {
        try {
            val chat = status.chatId
            // The decision is computed on the repository's own dispatcher, not the caller's.
            val decision: NotifyDecision = withContext(notificationSettings.dispatcher) {
                notificationSettings.notificationDecision(chat)
            }

            when (decision) {
                NotifyAllowed -> {
                    // The sticker poster posts to the same channel as the text. A sticker whose
                    // image can't be fetched is posted as text.
                    notificationDispatcher.notifications.createChannel()
                    // notifySticker runs only when the status has a sticker; a false result or no
                    // sticker sends the text notification.
                    if (!(status.hasSticker && stickerNotifier.notifySticker(status))) handleNotificationStub(status)
                }
                is NotifyBlocked -> {
                    // Blocked notifications that aren't personalized are dropped with nothing
                    // recorded.
                    if (decision.personalized) {
                        val store = personalizationPrefs.store
                        // Read-modify-write with a default of 0, so the first hidden notification
                        // stores 1.
                        store.setLong(
                            "total_personalized_notification_hidden_count",
                            store.prefs().getLong("total_personalized_notification_hidden_count", 0L) + 1L
                        )
                        // Locale.ROOT keeps the event name "notification_hidden" on every device
                        // locale.
                        val eventName = "NOTIFICATION_HIDDEN".lowercase(Locale.ROOT)
                        analytics.logEvent(eventName)
                        val chatId = status.chatId.id
                        Log.d("NotificationProcessor", "Notification has not notified, ChatId: $chatId")
                    }
                }
            }
        } catch (ex: Throwable) {
            Log.e("NotificationProcessor", "Notification failed", ex)
        }
    }
}
