/*
 * Room DAO over the draft table, one row per chat_id; saving a chat's draft replaces the whole
 * earlier row.
 */
package com.elsavik.peepreader.line.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elsavik.peepreader.line.infra.db.entity.DraftEntity;

/** The reply draft of each chat. */
@Dao
public interface DraftDao {
    /**
     * Returns null when the chat has no draft.
     */
    @Query("SELECT * FROM draft WHERE chat_id = :chatId")
    DraftEntity find(String chatId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(DraftEntity draft);

    @Query("DELETE FROM draft WHERE chat_id = :chatId")
    void delete(String chatId);
}
