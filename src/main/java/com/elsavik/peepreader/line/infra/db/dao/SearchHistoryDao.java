/*
 * Room DAO over search_history, keyed by word.
 */
package com.elsavik.peepreader.line.infra.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elsavik.peepreader.line.infra.db.entity.SearchHistoryEntity;

import java.util.List;

/** The words searched for, newest first; searching a word again moves it to the top. */
@Dao
public interface SearchHistoryDao {
    /**
     * Replacing on the word key keeps one row per word, with the new searched_at.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SearchHistoryEntity entry);

    /**
     * A negative limit returns every row, since SQLite treats it as no limit.
     */
    @Query("SELECT * FROM search_history ORDER BY searched_at DESC LIMIT :limit")
    List<SearchHistoryEntity> latest(int limit);

    @Query("DELETE FROM search_history WHERE word = :word")
    void delete(String word);
}
