/*
 * Tests the recent chat list on the main screen against a real Room database reached through the
 * app's provider container. Each test stores chats and messages first, then opens MainActivity.
 * The Compose UI is read from every open window, so popup menus and dialogs are found as well as
 * the activity. Clicks invoke the semantics action of the nearest ancestor that has one. Each
 * check advances the main looper in 50 ms steps until the expected text shows or vanishes, then
 * reads the database where the change should have landed.
 */
package com.elsavik.peepreader.line.ui.recentChatList

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity
import com.elsavik.peepreader.line.infra.db.entity.MessageEntity
import com.elsavik.peepreader.line.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Duration
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer

@RunWith(RobolectricTestRunner::class)
class RecentChatListTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each use, so the container belongs to the application of the running test.
     */
    private val container get() = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
    private val chatDao get() = container.chatDaoProvider.get() as ChatDao
    private val messageDao get() = container.messageDaoProvider.get() as MessageDao

    /** The process start: Android creates the manifest's providers (androidx.startup's initializers); Robolectric leaves it to us. */
    @Before
    fun startProcess() {
        // AppInitializer keeps its instance in a static field. Clearing it lets the initializers
        // run again for this test's application instead of being counted as already done.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The authority is the package name followed by ".androidx-startup", the one
        // androidx.startup's provider is declared under.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Room refuses the main thread, which is the test's. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Saves the chat with the given time, then one message per body, all with that same time. With
     * no bodies, only the chat is saved.
     */
    private fun store(chatId: String, title: String, time: Long, vararg bodies: String) = io {
        chatDao.save(ChatEntity(chatId, time, title, null, true))
        bodies.forEach { messageDao.insert(MessageEntity(0, time, chatId, title, it, null, true)) }
    }

    /** The semantics nodes of every window: the activity's, menus' and dialogs'. */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal and its mViews list are hidden, so reflection is the way to reach
        // the root view of every window, including menus and dialogs added after the activity.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return views.filterIsInstance<View>().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Each node gives only its own texts, so a label inside clickable parents is listed once.
     */
    private fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper 50 ms on, so that animations move and end. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Idles before the first check, so pending work runs even when the condition already holds. It
     * fails after 500 rounds, reporting what the screen shows.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Never shown; the screen shows " + texts())
    }

    /** Clicks (or long-clicks) the nearest clickable node holding [text]. */
    private fun click(text: String, long: Boolean = false) {
        waitUntil { text in texts() }
        // Takes the last match, which comes from the most recently added window. This way a
        // dialog's button wins over the same word in a menu behind it.
        var node: SemanticsNode? = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        // Walks up to the first node that carries the action, because the text node itself usually
        // does not. node!! throws if no ancestor has it.
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        node!!.config[action].action!!.invoke()
        idle()
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun storedChatsShowNewestFirstAndOpenTheChat() {
        store("u1", "Alice", 1000L, "Hello")
        store("c2", "Bob's group", 2000L, "Hi", "Lunch?")
        val main = start()
        waitUntil { "Hello" in texts() }
        val texts = texts()
        // Bob's group, stored at time 2000, must be listed above Alice, stored at 1000.
        assertTrue(texts.indexOf("Bob's group") < texts.indexOf("Alice"))
        // The counts match the messages stored per chat: two for Bob's group, one for Alice.
        assertTrue(texts.containsAll(listOf("Lunch?", "2", "1")))

        click("Bob's group")
        val next = shadowOf(main).nextStartedActivity
        // The tap must start the chat screen with the tapped chat's id.
        assertEquals("com.elsavik.peepreader.line.ui.recentChatList.chat.ChatActivity", next.component?.className)
        assertEquals("c2", next.getStringExtra("chatId"))
    }

    @Test
    fun markAsReadAndConfirmedDeleteChangeTheDatabaseAndTheList() {
        store("u1", "Alice", 1000L, "Hello", "Are you there?")
        store("u2", "Bob", 500L, "Hi")
        start()
        // Alice's two messages show as the count "2"; waiting for it means the list has loaded.
        waitUntil { "2" in texts() }

        click("Alice", long = true)
        click(app.getString(R.string.recent_chat_list__mark_as_read))
        waitUntil { "2" !in texts() }
        assertEquals(0, io { messageDao.unreadCount("u1") })
        // Only the long-clicked chat is marked read; Bob's message stays unread.
        assertEquals(1, io { messageDao.unreadCount("u2") })

        click("Alice", long = true)
        click(app.getString(R.string.recent_chat_list__delete))
        assertTrue(app.getString(R.string.recent_chat_list__confirm_delete_chat_dialog_message) in texts())
        // This second click lands on the dialog's confirm button, which has the same label as the
        // menu item.
        click(app.getString(R.string.recent_chat_list__delete))
        waitUntil { "Alice" !in texts() }
        assertNull(io { chatDao.find("u1") })
        // Deleting the chat removes its messages from the database as well.
        assertTrue(io { messageDao.messages("u1") }.isEmpty())
        assertTrue("Bob" in texts())
    }

    @Test
    fun aDatabaseThatCannotOpenLeavesTheListNotLoading() {
        // A directory at the database path means the file cannot be opened as a database. The
        // screen must still leave its loading state and show the empty list text.
        app.getDatabasePath("peep_reader.db").mkdirs()
        start()
        waitUntil { app.getString(R.string.recent_chat_list__empty) in texts() }
    }
}
