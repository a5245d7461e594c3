package com.elsavik.peepreader.line.ui.recentChatList

import l6.ChatId

/** The one-off events of the recent chat list that the screen acts on. */
sealed interface RecentChatListEvent {
    data class OpenChat(val chatId: ChatId) : RecentChatListEvent
    data class DeleteChatRequested(val chatId: ChatId) : RecentChatListEvent
    data object ChatsDeleted : RecentChatListEvent
    data object AllChatsRead : RecentChatListEvent
    data object PremiumPhotoTargetAllowed : RecentChatListEvent
    data class PremiumStatusChanged(val isPremium: Boolean) : RecentChatListEvent
    data class BlackListedBrandChanged(val brandName: String) : RecentChatListEvent
    data class SendReply(val chatId: ChatId, val replyContent: String?) : RecentChatListEvent
    data object RetryClicked : RecentChatListEvent
    data object SettingsClicked : RecentChatListEvent
}
