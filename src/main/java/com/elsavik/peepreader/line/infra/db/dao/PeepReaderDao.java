/*
 * Room DAO whose one query joins chats to messages, so a chat with no message never appears in it.
 */
package com.elsavik.peepreader.line.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.elsavik.peepreader.line.infra.db.entity.RecentChatEntity;

import java.util.List;

/**
 * Reads across the chat and message tables: the recent chat list, one row per chat that has a
 * message, newest first.
 */
@Dao
public interface PeepReaderDao {
    /**
     * Each chat's row takes its highest message id, which is the last one inserted, and
     * unread_count counts that chat's rows with unread = 1.
     */
    @Query("SELECT m.id AS id, m.time AS time, c.chat_id AS chat_id, c.title AS title, m.body AS body,"
            + " (SELECT COUNT(*) FROM message u WHERE u.chat_id = c.chat_id AND u.unread = 1) AS unread_count"
            + " FROM chat c JOIN message m ON m.id = (SELECT MAX(id) FROM message WHERE chat_id = c.chat_id)"
            + " ORDER BY m.time DESC, m.id DESC")
    List<RecentChatEntity> recentChats();
}
