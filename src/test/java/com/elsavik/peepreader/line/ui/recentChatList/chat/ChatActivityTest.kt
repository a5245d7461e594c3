package com.elsavik.peepreader.line.ui.recentChatList.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity
import com.elsavik.peepreader.line.infra.db.entity.MessageEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.elsavik.peepreader.line.startup.FirebaseInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer
import com.elsavik.peepreader.line.startProcess

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val container get() = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
    private val messageDao get() = container.messageDaoProvider.get() as MessageDao

    /** The app's start runs FirebaseInitializer, which the premium client's chain reads. */
    @Before
    fun start() {
        startProcess()
    }

    /** Room refuses the main thread. */
    private fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** A chat of Alice's with two texts, a sticker and a photo, all unread. */
    private fun storeChat() = db {
        (container.chatDaoProvider.get() as ChatDao).save(ChatEntity("u1", 4000L, "Alice", null, true))
        messageDao.insert(MessageEntity(0, 1000L, "u1", "Alice", "Hello", null, true))
        messageDao.insert(MessageEntity(0, 2000L, "u1", "Alice", "Alice sent a sticker.", "line://shop/sticker/detail/1", true))
        messageDao.insert(MessageEntity(0, 3000L, "u1", "Alice", "Alice sent a photo.", null, true))
        messageDao.insert(MessageEntity(0, 4000L, "u1", "Alice", "Bye", null, true))
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

    /** Runs the main looper until the condition holds; the database is read off the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun rows(activity: ChatActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun rowText(list: RecyclerView, position: Int): String? {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.text)?.text?.toString()
    }

    @Test
    fun chatWithStoredMessagesOpensListsThemAndIsMarkedRead() {
        storeChat()
        val activity = open(Intent(app, ChatActivity::class.java).putExtra("chatId", "u1"))
        val list = rows(activity)
        waitFor { list.adapter!!.itemCount == 4 }
        waitFor { activity.findViewById<Toolbar>(R.id.toolbar)!!.title == "Alice" }
        assertEquals("Hello", rowText(list, 0))
        assertEquals("Bye", rowText(list, 3))
        waitFor { db { messageDao.unreadCount("u1") } == 0 }
    }

    @Test
    fun deletingATextRemovesItAndNeverShowAgainSkipsTheConfirmNextTime() {
        storeChat()
        val list = rows(open(Intent(app, ChatActivity::class.java).putExtra("chatId", "u1")))
        waitFor { list.adapter!!.itemCount == 4 }

        /** Long click, Delete in the menu; returns the menu. */
        fun deleteText(position: Int): AlertDialog {
            rowText(list, position)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            shadowOf(menu).clickOnItem(2)
            shadowOf(Looper.getMainLooper()).idle()
            return menu
        }

        deleteText(0)
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        confirm.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = true
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Alice sent a sticker.", "Alice sent a photo.", "Bye"), db { messageDao.messages("u1") }.map { it.body })

        val menu = deleteText(2)
        waitFor { list.adapter!!.itemCount == 2 }
        assertSame(menu, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, db { messageDao.messages("u1") }.size)
    }

    @Test
    fun withoutChatIdTheScreenStaysOpenAndEmpty() {
        val activity = open(Intent(app, ChatActivity::class.java))
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.container)!!.childCount)
    }
}
