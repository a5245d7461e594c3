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

/**
 * Decides per chat whether a notification is shown, and records personalized suppressions in a
 * counter and an analytics event.
 */
class NotificationProcessor(
    val context: Context,
    val notificationDispatcher: MessageSender,
    val chatProvider: NotificationSettingsRepository,
    val personalizationPrefs: PrefsRepository,
    val analytics: UserRepository,
    val clock: Clock,
    uiDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + uiDispatcher)

    fun buildStubNotification(statusBarNotification: StatusBarNotification): StatusNotification {
        return StatusNotification(statusBarNotification, false, context.packageName)
    }

    /**
     * Dispatch failures are logged and swallowed, so a caller never sees an exception from here.
     */
    suspend fun handleNotificationStub(notificationStub: StatusNotification): Unit {
        try {
            notificationDispatcher.dispatch(notificationStub)
        } catch (ex: Throwable) {
            Log.e("NotificationProcessor", "Notification failed", ex)
        }
    }

    suspend fun processNotification(notificationData: StatusNotification): Unit {
        try {
            val chat = notificationData.chatId
            // The decision is computed on the provider's own dispatcher, not the caller's.
            val shouldNotify: NotifyDecision = withContext(chatProvider.dispatcher) {
                chatProvider.notificationDecision(chat)
            }

            when (shouldNotify) {
                NotifyAllowed -> {
                    handleNotificationStub(notificationData)
                }
                is NotifyBlocked -> {
                    // Only personalized blocks are counted and logged. Other blocked notifications
                    // are dropped without a trace.
                    if (shouldNotify.personalized) {
                        val store = personalizationPrefs.store
                        // A missing key reads as 0, so the first hidden notification stores 1.
                        store.setLong(
                            "total_personalized_notification_hidden_count",
                            store.prefs().getLong("total_personalized_notification_hidden_count", 0L) + 1L
                        )
                        // Locale.ROOT keeps the event name independent of the device locale,
                        // giving "notification_hidden".
                        val eventName = "NOTIFICATION_HIDDEN".lowercase(Locale.ROOT)
                        analytics.logEvent(eventName)
                        val chatId = notificationData.chatId.id
                        Log.d("NotificationProcessor", "Notification has not notified, ChatId: $chatId")
                    }
                }
            }
        } catch (ex: Throwable) {
            Log.e("NotificationProcessor", "Notification failed", ex)
        }
    }
}
