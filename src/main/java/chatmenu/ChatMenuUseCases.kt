/*
 * Decides which menu a chat screen shows, and lets the screen flip the chat's should_notify
 * column.
 */
package chatmenu

import com.elsavik.peepreader.line.RevenueCatClient
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l6.ChatId

/**
 * What the chat's menu offers: premium (with its photos) to a user without it, else turning the
 * chat's personalized notification off or on. None until it is known.
 */
enum class ChatMenuState { None, PremiumPhoto, NotificationEnabled, NotificationDisabled }

/**
 * The premium check comes first, so a user without premium gets PremiumPhoto without the database
 * being read, and a premium user whose chat is gone gets None.
 */
class GetChatMenuUseCase(private val revenueCatClient: RevenueCatClient, private val chatDao: ChatDao) {
    suspend operator fun invoke(chatId: ChatId): ChatMenuState {
        if (!revenueCatClient.isPremium()) return ChatMenuState.PremiumPhoto
        val chat = withContext(Dispatchers.IO) { chatDao.find(chatId.id) } ?: return ChatMenuState.None
        return if (chat.shouldNotify) ChatMenuState.NotificationEnabled else ChatMenuState.NotificationDisabled
    }
}

/** Turns the chat's personalized notification on or off. */
class UpdatePersonalizedNotificationStateUseCase(private val chatDao: ChatDao) {
    suspend operator fun invoke(chatId: ChatId, enabled: Boolean) {
        // Updates nothing when the chat is not stored; the row count the DAO returns is dropped.
        withContext(Dispatchers.IO) { chatDao.setShouldNotify(enabled, chatId.id) }
    }
}
