/*
 * Declares the Room database: the five entity classes whose tables it holds, its schema version,
 * and one DAO getter per area, all implemented by Room's generated code.
 */
package com.elsavik.peepreader.line.infra.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.elsavik.peepreader.line.infra.db.dao.ChatDao;
import com.elsavik.peepreader.line.infra.db.dao.DraftDao;
import com.elsavik.peepreader.line.infra.db.dao.MessageDao;
import com.elsavik.peepreader.line.infra.db.dao.PeepReaderDao;
import com.elsavik.peepreader.line.infra.db.dao.SearchHistoryDao;
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity;
import com.elsavik.peepreader.line.infra.db.entity.DraftEntity;
import com.elsavik.peepreader.line.infra.db.entity.MessageEntity;
import com.elsavik.peepreader.line.infra.db.entity.RecentChatEntity;
import com.elsavik.peepreader.line.infra.db.entity.SearchHistoryEntity;

/**
 * The app's database, file {@code peep_reader.db}. Versions 1 to 7 reach 7 through
 * {@code ChatMigration}, 7 to 9 through {@code VersionedMigration}.
 */
@Database(
        entities = {
                MessageEntity.class,
                ChatEntity.class,
                RecentChatEntity.class,
                SearchHistoryEntity.class,
                DraftEntity.class
        },
        version = 9,
        exportSchema = false)
public abstract class PeepReaderDatabase extends RoomDatabase {
    public abstract ChatDao chatDao();

    // Writes to the message table are what GetMessageListUseCase's invalidation observer reacts
    // to.
    public abstract MessageDao messageDao();

    public abstract SearchHistoryDao searchHistoryDao();

    // Reads only through a joined query; its RecentChatEntity rows come from the chat and message
    // tables, not from the RecentChatEntity table Room keeps for that entity.
    public abstract PeepReaderDao peepReaderDao();

    public abstract DraftDao draftDao();
}
