package com.elsavik.peepreader.line.infra.db.migration;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * The steps from version 1 to 7: kind k moves version k + 1 to k + 2. Each step brings the chat,
 * message, recent chat and search history tables to the version 7 layout: a missing table is
 * created, a table whose columns differ is rebuilt with the rows it holds, and the indexes are
 * made. Each step leaves a table already in that layout untouched.
 */
public final class ChatMigration extends Migration {
    public final Context context;
    public final byte kind;

    /**
     * Per table: name, columns as created, column names, and per column the value a row of an older
     * table gets when it lacks that column (null: rows without it can't be carried over).
     */
    private static final Table[] TABLES = {
        new Table("message",
            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `sticker_url` TEXT, `unread` INTEGER NOT NULL)",
            new String[] {"id", "time", "chat_id", "title", "body", "sticker_url", "unread"},
            new String[] {null, "0", null, "NULL", "NULL", "NULL", "0"},
            new String[] {
                "CREATE INDEX IF NOT EXISTS `index_message_chat_id_unread` ON `message` (`chat_id`, `unread`)",
                "CREATE INDEX IF NOT EXISTS `index_message_chat_id_time_id` ON `message` (`chat_id`, `time`, `id`)"
            }),
        // A chat carried over without a notification setting starts enabled, as a new chat does.
        new Table("chat",
            "(`chat_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `conversation_title` TEXT, `should_notify` INTEGER NOT NULL, PRIMARY KEY(`chat_id`))",
            new String[] {"chat_id", "time", "title", "conversation_title", "should_notify"},
            new String[] {null, "0", "NULL", "NULL", "1"},
            new String[0]),
        new Table("RecentChatEntity",
            "(`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `unread_count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            new String[] {"id", "time", "chat_id", "title", "body", "unread_count"},
            new String[] {null, "0", null, "NULL", "NULL", "0"},
            new String[0]),
        new Table("search_history",
            "(`word` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`word`))",
            new String[] {"word", "searched_at"},
            new String[] {null, "0"},
            new String[0])
    };

    public ChatMigration(Context context, byte kind) {
        // Kind 0 gives the step from 1 to 2, and kind 5 the step from 6 to 7.
        super(kind + 1, kind + 2);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        for (Table table : TABLES) {
            Set<String> found = columns(db, table.name);
            if (found.isEmpty()) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + table.name + "` " + table.columns);
            } else if (!found.equals(table.columnSet())) {
                rebuild(db, table, found);
            }
            // Runs after every branch. After a rebuild, the old indexes went with the dropped
            // table, and IF NOT EXISTS makes the run harmless where they already stand.
            for (String index : table.indices) {
                db.execSQL(index);
            }
        }
    }

    private static void rebuild(SupportSQLiteDatabase db, Table table, Set<String> found) {
        String temporary = table.name + "_new";
        // Drops any table already under the temporary name, so the CREATE below cannot fail on it.
        db.execSQL("DROP TABLE IF EXISTS `" + temporary + "`");
        db.execSQL("CREATE TABLE `" + temporary + "` " + table.columns);
        StringBuilder names = new StringBuilder();
        StringBuilder values = new StringBuilder();
        boolean carried = true;
        // Builds two parallel lists. A message table lacking sticker_url and unread gives the
        // names id to unread and the values `id`, `time`, `chat_id`, `title`, `body`, NULL, 0, so
        // old rows get no sticker and count as read.
        for (int i = 0; i < table.names.length; i++) {
            String name = table.names[i];
            String value;
            if (found.contains(name)) {
                value = "`" + name + "`";
            } else if (table.fallbacks[i] != null) {
                value = table.fallbacks[i];
            } else {
                // A missing column with no fallback, such as chat_id, means no row can be carried:
                // the loop stops and the new table stays empty.
                carried = false;
                break;
            }
            if (i > 0) {
                names.append(", ");
                values.append(", ");
            }
            names.append('`').append(name).append('`');
            values.append(value);
        }
        if (carried) {
            // Columns the old table has but the layout lacks are left out of the SELECT, and so
            // are dropped. A copied row that breaks a NOT NULL or key rule makes execSQL throw,
            // and the step fails.
            db.execSQL("INSERT INTO `" + temporary + "` (" + names + ") SELECT " + values + " FROM `" + table.name + "`");
        }
        // Dropped whether or not rows were carried, which is how a table that could not be carried
        // ends up empty.
        db.execSQL("DROP TABLE `" + table.name + "`");
        db.execSQL("ALTER TABLE `" + temporary + "` RENAME TO `" + table.name + "`");
    }

    private static Set<String> columns(SupportSQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        // The cursor is closed even when getColumnIndexOrThrow throws.
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            int name = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(name));
            }
        }
        return names;
    }

    private static final class Table {
        final String name;
        final String columns;
        final String[] names;
        final String[] fallbacks;
        final String[] indices;

        Table(String name, String columns, String[] names, String[] fallbacks, String[] indices) {
            this.name = name;
            this.columns = columns;
            this.names = names;
            this.fallbacks = fallbacks;
            this.indices = indices;
        }

        Set<String> columnSet() {
            Set<String> set = new HashSet<>();
            for (String n : names) {
                set.add(n);
            }
            return set;
        }
    }
}
