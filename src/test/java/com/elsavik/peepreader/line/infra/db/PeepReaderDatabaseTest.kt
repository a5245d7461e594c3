/*
 * Checks the Room database as the app opens it: same file name, peep_reader.db, and same migration
 * list. Some tests start from an older schema. They first write that schema with plain
 * SQLiteDatabase and set its version, so open() has to migrate the file before any DAO call. The
 * open database is kept in db, and close() releases it after each test; a test that never opened
 * one leaves db null.
 */
package com.elsavik.peepreader.line.infra.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity
import com.elsavik.peepreader.line.infra.db.entity.MessageEntity
import com.elsavik.peepreader.line.infra.db.migration.ChatMigration
import com.elsavik.peepreader.line.infra.db.migration.VersionedMigration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PeepReaderDatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var db: PeepReaderDatabase? = null

    /** Built as the dependency graph builds it, with main-thread access for the test. */
    private fun open(): PeepReaderDatabase {
        val builder = Room.databaseBuilder(app, PeepReaderDatabase::class.java, "peep_reader.db")
        // Room chains migrations by their start and end versions. This list must cover the path
        // from every stored version the tests write to the current one; a version with no path
        // makes the open fail.
        builder.addMigrations(
            ChatMigration(app, 0), ChatMigration(app, 1), ChatMigration(app, 2),
            ChatMigration(app, 3), ChatMigration(app, 4), ChatMigration(app, 5),
            VersionedMigration(7, 8, 0), VersionedMigration(8, 9, 1))
        // Stores the instance before returning, so close() releases it even when a later assertion
        // fails.
        return builder.allowMainThreadQueries().build().also { db = it }
    }

    /**
     * Writes an older schema straight into the file Room will open. Room then finds an existing
     * database at version and migrates it instead of creating tables.
     */
    private fun oldDatabase(version: Int, vararg sql: String) {
        val file = app.getDatabasePath("peep_reader.db")
        // The databases directory may not exist yet in a fresh test sandbox, and
        // openOrCreateDatabase needs it.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            sql.forEach { old.execSQL(it) }
            // Sets SQLite's user_version, which Room compares with its own version to choose
            // migrations. use closes the handle before Room opens the file.
            old.version = version
        }
    }

    @After
    fun close() {
        db?.close()
    }

    /**
     * One chat plus one unread message yields one recent-chat row carrying the title, the message
     * body and an unread count of 1. markRead on the chat id is reflected by the next recentChats
     * call as 0.
     */
    @Test
    fun capturedChatAndTextMessageShowInTheRecentChatList() {
        val db = open()
        db.chatDao().save(ChatEntity("c1", 1000L, "Alice", null, true))
        db.messageDao().insert(MessageEntity(0, 1000L, "c1", "Alice", "Hello", null, true))

        val rows = db.peepReaderDao().recentChats()
        assertEquals(1, rows.size)
        assertEquals("Alice", rows[0].title)
        assertEquals("Hello", rows[0].body)
        assertEquals(1, rows[0].unreadCount)

        db.messageDao().markRead("c1")
        assertEquals(0, db.peepReaderDao().recentChats()[0].unreadCount)
    }

    @Test
    fun draftsOfVersion8GetTheDeletePromptFlag() {
        // Tables and indexes are written as the version 8 layout had them. The draft row fills
        // only the four NOT NULL columns and has no column for the delete prompt.
        oldDatabase(8,
            "CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, time INTEGER NOT NULL, chat_id TEXT NOT NULL, title TEXT, body TEXT, sticker_url TEXT, unread INTEGER NOT NULL)",
            "CREATE INDEX index_message_chat_id_unread ON message (chat_id, unread)",
            "CREATE INDEX index_message_chat_id_time_id ON message (chat_id, time, id)",
            "CREATE TABLE chat (chat_id TEXT NOT NULL, time INTEGER NOT NULL, title TEXT, conversation_title TEXT, should_notify INTEGER NOT NULL, PRIMARY KEY(chat_id))",
            "CREATE TABLE RecentChatEntity (id INTEGER NOT NULL, time INTEGER NOT NULL, chat_id TEXT NOT NULL, title TEXT, body TEXT, unread_count INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE search_history (word TEXT NOT NULL, searched_at INTEGER NOT NULL, PRIMARY KEY(word))",
            "CREATE TABLE draft (chat_id TEXT NOT NULL, text TEXT NOT NULL, updated_at INTEGER NOT NULL, revision TEXT NOT NULL, copied_at INTEGER, line_launched_at INTEGER, line_notification_removal_recorded_at INTEGER, line_notification_removal_reason INTEGER, PRIMARY KEY(chat_id))",
            "INSERT INTO draft (chat_id, text, updated_at, revision) VALUES ('c1', 'see you', 5, 'r1')")

        val draft = open().draftDao().find("c1")
        assertEquals("see you", draft.text)
        // The migrated row keeps its text and reads with the delete-prompt flag false.
        assertFalse(draft.isDeletePromptShown)
    }

    @Test
    fun chatsOfAnOlderLayoutKeepTheirRowsWithNotificationsOn() {
        // This older chat table has only chat_id, time and title. The migrations must keep the row
        // and supply should_notify.
        oldDatabase(6,
            "CREATE TABLE chat (chat_id TEXT NOT NULL, time INTEGER NOT NULL, title TEXT, PRIMARY KEY(chat_id))",
            "INSERT INTO chat (chat_id, time, title) VALUES ('c1', 7, 'Bob')")

        val chat = open().chatDao().find("c1")
        assertEquals("Bob", chat.title)
        // should_notify did not exist in the old layout, so this true comes from the migration.
        assertTrue(chat.shouldNotify)
    }
}
