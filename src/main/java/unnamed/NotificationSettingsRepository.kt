/*
 * Reads and writes a chat's should_notify flag through ChatDao on the calling thread. Callers
 * switch to dispatcher themselves, as PersonalizedNotificationFragment does.
 */
package unnamed

import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import kotlinx.coroutines.Dispatchers
import l6.ChatId

/** The personalized notification setting of each chat (`chat.should_notify`). */
class NotificationSettingsRepository(val chatDao: ChatDao) {
    val dispatcher = Dispatchers.IO

    /**
     * NotifyBlocked always carries personalized = true here, since this setting is the only reason
     * checked.
     */
    fun notificationDecision(chatId: ChatId): NotifyDecision =
        if (shouldNotify(chatId)) NotifyAllowed else NotifyBlocked(true)

    /** A chat not stored yet is notified. */
    fun shouldNotify(chatId: ChatId): Boolean = chatDao.find(chatId.id)?.shouldNotify ?: true

    fun setShouldNotify(chatId: ChatId, shouldNotify: Boolean) {
        chatDao.setShouldNotify(shouldNotify, chatId.id)
    }
}
