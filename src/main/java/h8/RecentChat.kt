package h8

import l6.ChatId

/** One row of the recent chat list; [lastMessage] is null when the last message is a sticker or photo. */
data class RecentChat(
    val chatId: ChatId,
    val title: String,
    val lastMessage: String?,
    val time: Long,
    val unreadCount: Int,
)
