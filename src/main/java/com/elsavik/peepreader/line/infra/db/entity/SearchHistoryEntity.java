/*
 * Room entity for search_history. The word is the key, so searching the same word again replaces
 * its row instead of adding one.
 */
package com.elsavik.peepreader.line.infra.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A word searched for in the messages, kept once with the time it was last searched. */
@Entity(tableName = "search_history")
public final class SearchHistoryEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "word")
    public final String word;

    /**
     * Sort key for SearchHistoryDao.latest.
     */
    @ColumnInfo(name = "searched_at")
    public final long searchedAt;

    public SearchHistoryEntity(@NonNull String word, long searchedAt) {
        this.word = word;
        this.searchedAt = searchedAt;
    }
}
