/*
 * Room DAO over the chat table, keyed by chat_id. Saving with REPLACE deletes the old row, so a
 * saved entity must carry the should_notify value it means to keep.
 */
package com.elsavik.peepreader.line.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elsavik.peepreader.line.infra.db.entity.ChatEntity;

import java.util.List;

/** The chats and their per-chat notification setting. */
@Dao
public interface ChatDao {
    /**
     * Returns null when no chat has that id.
     */
    @Query("SELECT * FROM chat WHERE chat_id = :chatId LIMIT 1")
    ChatEntity find(String chatId);

    /** A chat already stored is replaced, so its time and titles follow its latest notification. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(ChatEntity chat);

    /** Every stored chat, latest first: the personalized notification settings list. */
    @Query("SELECT * FROM chat ORDER BY time DESC")
    List<ChatEntity> chats();

    /**
     * Returns how many rows changed: 0 when the chat is not stored, else 1, since chat_id is the
     * key.
     */
    @Query("UPDATE chat SET should_notify = :shouldNotify WHERE chat_id = :chatId")
    int setShouldNotify(boolean shouldNotify, String chatId);

    /**
     * Removes only the chat row; DeleteChatUseCase clears the chat's messages and draft in the
     * same transaction.
     */
    @Query("DELETE FROM chat WHERE chat_id = :chatId")
    int delete(String chatId);
}
