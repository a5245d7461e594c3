/*
 * Room DAO over the message table. Every read, mark and delete is bounded by chat_id or id, except
 * markAllRead and deleteAll.
 */
package com.elsavik.peepreader.line.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elsavik.peepreader.line.infra.db.entity.MessageEntity;

import java.util.List;

/** The messages of the chats, oldest first within a chat. */
@Dao
public interface MessageDao {
    /** Returns the id the database gave the message. */
    @Insert
    long insert(MessageEntity message);

    /**
     * Messages with the same time keep insertion order through the id tie-break; the chat_id,
     * time, id index serves this order.
     */
    @Query("SELECT * FROM message WHERE chat_id = :chatId ORDER BY time, id")
    List<MessageEntity> messages(String chatId);

    /** Null when the chat has no message. */
    @Query("SELECT MAX(id) FROM message WHERE chat_id = :chatId")
    Long lastMessageId(String chatId);

    @Query("SELECT COUNT(*) FROM message WHERE chat_id = :chatId AND unread = 1")
    int unreadCount(String chatId);

    /**
     * Touches only unread rows, so already read ones are not rewritten.
     */
    @Query("UPDATE message SET unread = 0 WHERE chat_id = :chatId AND unread  = 1")
    void markRead(String chatId);

    @Query("UPDATE message SET unread  = 0 WHERE unread  = 1")
    void markAllRead();

    @Query("DELETE FROM message WHERE chat_id = :chatId")
    void delete(String chatId);

    @Query("DELETE FROM message")
    void deleteAll();

    /**
     * Returns 1 when the message existed, else 0.
     */
    @Query("DELETE FROM message WHERE id = :id")
    int deleteMessage(long id);
}
