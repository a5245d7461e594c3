package notification

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import java.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppSettings
import unnamed.ApplicationResolver
import unnamed.ChatRepositoryImpl
import unnamed.ChatStorage
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.FileManager
import unnamed.MessageRepository
import unnamed.MessageSender
import unnamed.NotificationException
import unnamed.NotificationHelper
import unnamed.NotificationProcessor
import unnamed.NotificationSettingsRepository
import unnamed.PrefsRepository
import unnamed.ProviderContainer
import unnamed.RepositoryConfig
import unnamed.StatusNotification
import unnamed.StorageRepository
import unnamed.UserRepository

/**
 * Receives the posted notifications. LINE's messages are kept in the database, then posted again
 * as the app's own notification unless the chat's personalized setting turns that off.
 */
class LineNotificationListenerService : NotificationListenerService() {
    private val container by lazy { ComponentLocator.locate(this, ComponentKey::class.java) as ProviderContainer }
    private val prefs by lazy { container.prefsRepositoryProvider.get() as PrefsRepository }
    private val chats by lazy { ChatRepositoryImpl(container.chatDaoProvider.get() as ChatDao, ChatStorage(this), Dispatchers.IO) }
    private val sender by lazy { MessageSender(this, NotificationHelper(this, prefs), prefs) }
    private val messages by lazy { MessageRepository(container.messageDaoProvider.get() as MessageDao, sender, Dispatchers.IO, this, FileManager()) }

    val processor by lazy {
        val user = UserRepository(this, prefs, container.storageRepositoryProvider.get() as StorageRepository,
            AppSettings(ApplicationResolver.resolve(this)), RepositoryConfig(25))
        NotificationProcessor(this, sender, NotificationSettingsRepository(container.chatDaoProvider.get() as ChatDao),
            prefs, user, container.clockProvider.get() as Clock, Dispatchers.IO)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val status = try {
            processor.buildStubNotification(sbn)
        } catch (e: NotificationException) {
            return
        }
        // LINE's placeholder for a message whose content it hides is not kept.
        if (getString(R.string.has_new_message) == status.text) return
        processor.scope.launch {
            capture(status)
            processor.processNotification(status)
        }
    }

    /** Saves the chat and its icon before the message, and counts the message. */
    private suspend fun capture(status: StatusNotification) {
        chats.save(status, status.loadLargeIcon(this))
        messages.insert(status)
        val store = prefs.store
        store.setLong("total_message_count", store.getLong("total_message_count", 0L) + 1L)
    }
}
