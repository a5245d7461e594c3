/*
 * Describes a SQLite schema of five data tables (message, chat, RecentChatEntity, search_history,
 * draft) plus a room_master_table row, and creates, drops and checks it through a
 * DatabaseConnection. createAllTables and dropAllTables send SQL through UrlUtils.execSql.
 * onValidateSchema rebuilds the expected shape of each table and compares it with what
 * TableSchemaReader reads from the live database, stopping at the first table that differs. The
 * version and both hashes are fixed at construction and only read back. onOpen throws whenever it
 * is called, so opens must not be routed to this delegate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class ChatDatabaseDelegate implements SchemaDelegate {
    /**
     * Schema version supplied by the subclass, returned by getVersion and never changed.
     */
    private final int version;
    /**
     * Returned by getIdentityHash; it is held separately from the literal that createAllTables
     * writes into room_master_table.
     */
    @NotNull
    private final String identityHash;
    @NotNull
    private final String legacyIdentityHash;

    public ChatDatabaseDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public void createAllTables(DatabaseConnection db) {
        // Dereferencing db makes a null connection fail with NullPointerException before any
        // statement runs; every hook below starts the same way.
        db.getClass();
        // IF NOT EXISTS lets this run on a database that already holds some of the tables without
        // failing. AUTOINCREMENT keeps SQLite from reusing the id of a deleted message.
        UrlUtils.execSql("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `sticker_url` TEXT, `unread` INTEGER NOT NULL)", db);
        // Both indexes lead with chat_id, and onValidateSchema expects exactly these two index
        // names on message.
        UrlUtils.execSql("CREATE INDEX IF NOT EXISTS `index_message_chat_id_unread` ON `message` (`chat_id`, `unread`)", db);
        UrlUtils.execSql("CREATE INDEX IF NOT EXISTS `index_message_chat_id_time_id` ON `message` (`chat_id`, `time`, `id`)", db);
        // chat has one row per chat_id, since chat_id is its primary key.
        UrlUtils.execSql("CREATE TABLE IF NOT EXISTS `chat` (`chat_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `conversation_title` TEXT, `should_notify` INTEGER NOT NULL, PRIMARY KEY(`chat_id`))", db);
        UrlUtils.execSql("CREATE TABLE IF NOT EXISTS `RecentChatEntity` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `chat_id` TEXT NOT NULL, `title` TEXT, `body` TEXT, `unread_count` INTEGER NOT NULL, PRIMARY KEY(`id`))", db);
        UrlUtils.execSql("CREATE TABLE IF NOT EXISTS `search_history` (`word` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`word`))", db);
        // is_delete_prompt_shown has DEFAULT 0, so inserts that omit it store 0; onValidateSchema
        // expects the default text "0" for it.
        UrlUtils.execSql("CREATE TABLE IF NOT EXISTS `draft` (`chat_id` TEXT NOT NULL, `text` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `revision` TEXT NOT NULL, `copied_at` INTEGER, `line_launched_at` INTEGER, `line_notification_removal_recorded_at` INTEGER, `line_notification_removal_reason` INTEGER, `is_delete_prompt_shown` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`chat_id`))", db);
        UrlUtils.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // INSERT OR REPLACE on the fixed id 42 keeps a single bookkeeping row and overwrites its
        // stored hash each time the tables are created.
        UrlUtils.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc6e90a4e1df9f9d22ce6a372165fc04')", db);
    }

    /**
     * Drops the five data tables, and SQLite drops their indexes with them; room_master_table is
     * left in place.
     */
    public void dropAllTables(DatabaseConnection db) {
        db.getClass();
        UrlUtils.execSql("DROP TABLE IF EXISTS `message`", db);
        UrlUtils.execSql("DROP TABLE IF EXISTS `chat`", db);
        UrlUtils.execSql("DROP TABLE IF EXISTS `RecentChatEntity`", db);
        UrlUtils.execSql("DROP TABLE IF EXISTS `search_history`", db);
        UrlUtils.execSql("DROP TABLE IF EXISTS `draft`", db);
    }

    @NotNull
    public final String getIdentityHash() {
        return identityHash;
    }

    @NotNull
    public final String getLegacyIdentityHash() {
        return legacyIdentityHash;
    }

    public final int getVersion() {
        return version;
    }

    /**
     * Does nothing beyond the null check, like onPostMigrate.
     */
    public void onCreate(DatabaseConnection db) {
        db.getClass();
    }

    public void onOpen(DatabaseConnection db) {
        db.getClass();
        // Always reached after the null check, so any call to onOpen ends in
        // IllegalStateException.
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(DatabaseConnection db) {
        db.getClass();
    }

    public void onPreMigrate(DatabaseConnection db) {
        db.getClass();
        // Migration setup is handed to MigrationHelper.beforeMigrate on the same connection.
        MigrationHelper.beforeMigrate(db);
    }

    /**
     * Checks the tables in the order message, chat, RecentChatEntity, search_history, draft. The
     * first whose live schema differs yields a failed result, and later tables are not read.
     */
    public ValidationResult onValidateSchema(DatabaseConnection db) {
        db.getClass();
        Map columns = new LinkedHashMap();
        // Each column maps to a TableColumn. As written, the first argument is 1 exactly for the
        // column the CREATE statement makes the primary key. The last is true exactly for NOT NULL
        // columns. The fifth is the default-value text, null when there is none.
        columns.put("", new TableColumn(1, 1, "", "INTEGER", null, true));
        columns.put("time", new TableColumn(0, 1, "time", "INTEGER", null, true));
        columns.put("chat_id", new TableColumn(0, 1, "chat_id", "TEXT", null, true));
        columns.put("title", new TableColumn(0, 1, "title", "TEXT", null, false));
        columns.put("body", new TableColumn(0, 1, "body", "TEXT", null, false));
        columns.put("sticker_url", new TableColumn(0, 1, "sticker_url", "TEXT", null, false));
        columns.put("unread", new TableColumn(0, 1, "unread", "INTEGER", null, true));
        // No table declares foreign keys, so every expected foreign-key set stays empty; only
        // message gets index entries.
        LinkedHashSet messageForeignKeys = new LinkedHashSet();
        LinkedHashSet messageIndices = new LinkedHashSet();
        // Each index entry gives its name, its column list, a second list with one entry per
        // column, and false as its last argument.
        messageIndices.add(new TableIndex("index_message_chat_id_unread", CollectionUtils.listOf(new String[]{"chat_id", "unread"}), CollectionUtils.listOf(new String[]{"", ""}), false));
        messageIndices.add(new TableIndex("index_message_chat_id_time_id", CollectionUtils.listOf(new String[]{"chat_id", "time", ""}), CollectionUtils.listOf(new String[]{"", "", ""}), false));
        TableSchema expectedMessage = new TableSchema("message", columns, messageForeignKeys, messageIndices);
        // The found schema is read fresh from db and compared with equals, so any difference in
        // columns, foreign keys or indexes counts as a mismatch.
        TableSchema foundMessage = TableSchemaReader.read("message", db);
        if (!expectedMessage.equals(foundMessage)) {
            // The failure message names the table and its entity class and prints both schemas, so
            // the exact difference can be seen.
            return new ValidationResult(false, "message(com.elsavik.peepreader.line.infra.db.entity.MessageEntity).\n Expected:\n" + expectedMessage + "\n Found:\n" + foundMessage);
        } else {
            // chat has no surrogate id; chat_id is column 1 of the key.
            Map chatColumns = new LinkedHashMap();
            chatColumns.put("chat_id", new TableColumn(1, 1, "chat_id", "TEXT", null, true));
            chatColumns.put("time", new TableColumn(0, 1, "time", "INTEGER", null, true));
            chatColumns.put("title", new TableColumn(0, 1, "title", "TEXT", null, false));
            chatColumns.put("conversation_title", new TableColumn(0, 1, "conversation_title", "TEXT", null, false));
            chatColumns.put("should_notify", new TableColumn(0, 1, "should_notify", "INTEGER", null, true));
            LinkedHashSet chatForeignKeys = new LinkedHashSet();
            LinkedHashSet chatIndices = new LinkedHashSet();
            TableSchema expectedChat = new TableSchema("chat", chatColumns, chatForeignKeys, chatIndices);
            TableSchema foundChat = TableSchemaReader.read("chat", db);
            if (!expectedChat.equals(foundChat)) {
                return new ValidationResult(false, "chat(com.elsavik.peepreader.line.infra.db.entity.ChatEntity).\n Expected:\n" + expectedChat + "\n Found:\n" + foundChat);
            } else {
                // RecentChatEntity follows the same shape as message, with unread_count NOT NULL
                // in place of sticker_url and unread.
                Map recentChatColumns = new LinkedHashMap();
                recentChatColumns.put("", new TableColumn(1, 1, "", "INTEGER", null, true));
                recentChatColumns.put("time", new TableColumn(0, 1, "time", "INTEGER", null, true));
                recentChatColumns.put("chat_id", new TableColumn(0, 1, "chat_id", "TEXT", null, true));
                recentChatColumns.put("title", new TableColumn(0, 1, "title", "TEXT", null, false));
                recentChatColumns.put("body", new TableColumn(0, 1, "body", "TEXT", null, false));
                recentChatColumns.put("unread_count", new TableColumn(0, 1, "unread_count", "INTEGER", null, true));
                LinkedHashSet recentChatForeignKeys = new LinkedHashSet();
                LinkedHashSet recentChatIndices = new LinkedHashSet();
                TableSchema expectedRecentChat = new TableSchema("RecentChatEntity", recentChatColumns, recentChatForeignKeys, recentChatIndices);
                TableSchema foundRecentChat = TableSchemaReader.read("RecentChatEntity", db);
                if (!expectedRecentChat.equals(foundRecentChat)) {
                    return new ValidationResult(false, "RecentChatEntity(com.elsavik.peepreader.line.infra.db.entity.RecentChatEntity).\n Expected:\n" + expectedRecentChat + "\n Found:\n" + foundRecentChat);
                } else {
                    // search_history is keyed by word, so each word appears at most once.
                    Map searchHistoryColumns = new LinkedHashMap();
                    searchHistoryColumns.put("word", new TableColumn(1, 1, "word", "TEXT", null, true));
                    searchHistoryColumns.put("searched_at", new TableColumn(0, 1, "searched_at", "INTEGER", null, true));
                    LinkedHashSet searchHistoryForeignKeys = new LinkedHashSet();
                    LinkedHashSet searchHistoryIndices = new LinkedHashSet();
                    TableSchema expectedSearchHistory = new TableSchema("search_history", searchHistoryColumns, searchHistoryForeignKeys, searchHistoryIndices);
                    TableSchema foundSearchHistory = TableSchemaReader.read("search_history", db);
                    if (!expectedSearchHistory.equals(foundSearchHistory)) {
                        return new ValidationResult(false, "search_history(com.elsavik.peepreader.line.infra.db.entity.SearchHistoryEntity).\n Expected:\n" + expectedSearchHistory + "\n Found:\n" + foundSearchHistory);
                    } else {
                        // Only is_delete_prompt_shown carries a default here, and the four
                        // timestamp and reason columns after revision are nullable.
                        Map draftColumns = new LinkedHashMap();
                        draftColumns.put("chat_id", new TableColumn(1, 1, "chat_id", "TEXT", null, true));
                        draftColumns.put("text", new TableColumn(0, 1, "text", "TEXT", null, true));
                        draftColumns.put("updated_at", new TableColumn(0, 1, "updated_at", "INTEGER", null, true));
                        draftColumns.put("revision", new TableColumn(0, 1, "revision", "TEXT", null, true));
                        draftColumns.put("copied_at", new TableColumn(0, 1, "copied_at", "INTEGER", null, false));
                        draftColumns.put("line_launched_at", new TableColumn(0, 1, "line_launched_at", "INTEGER", null, false));
                        draftColumns.put("line_notification_removal_recorded_at", new TableColumn(0, 1, "line_notification_removal_recorded_at", "INTEGER", null, false));
                        draftColumns.put("line_notification_removal_reason", new TableColumn(0, 1, "line_notification_removal_reason", "INTEGER", null, false));
                        draftColumns.put("is_delete_prompt_shown", new TableColumn(0, 1, "is_delete_prompt_shown", "INTEGER", "0", true));
                        LinkedHashSet draftForeignKeys = new LinkedHashSet();
                        LinkedHashSet draftIndices = new LinkedHashSet();
                        TableSchema expectedDraft = new TableSchema("draft", draftColumns, draftForeignKeys, draftIndices);
                        TableSchema foundDraft = TableSchemaReader.read("draft", db);
                        // Reaching this line means the first four tables matched, so draft alone
                        // decides the result, with ValidationResult(true, null) when it matches
                        // too.
                        return !expectedDraft.equals(foundDraft) ? new ValidationResult(false, "draft(com.elsavik.peepreader.line.infra.db.entity.DraftEntity).\n Expected:\n" + expectedDraft + "\n Found:\n" + foundDraft) : new ValidationResult(true, null);
                    }
                }
            }
        }
    }
}
