/*
 * Copies the fields one to one, wrapping the id in ChatId; a null title becomes "" while a null
 * body stays null.
 */
package p9

import com.elsavik.peepreader.line.infra.db.entity.RecentChatEntity
import h8.RecentChat
import l6.ChatId

/** Turns a recent chat row of the database into a row of the list. */
object RecentChatMapper {

    fun map(entity: RecentChatEntity): RecentChat = RecentChat(
        chatId = ChatId(entity.chatId),
        title = entity.title.orEmpty(),
        lastMessage = entity.body,
        time = entity.time,
        unreadCount = entity.unreadCount,
    )
}
