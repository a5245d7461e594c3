/*
 * Tests the chat text size setting end to end. Picking an entry on the display settings screen
 * stores it in the default shared preferences. A new screen instance must show it as selected, and
 * the chat screen's text rows must use it. The list is measured and laid out by hand before its
 * rows are read, and the selected entry is the row whose summary reads "Selected".
 */
package com.elsavik.peepreader.line.ui.settings

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.infra.db.dao.MessageDao
import com.elsavik.peepreader.line.infra.db.entity.ChatEntity
import com.elsavik.peepreader.line.infra.db.entity.MessageEntity
import com.elsavik.peepreader.line.startProcess
import com.elsavik.peepreader.line.ui.recentChatList.chat.ChatActivity
import com.elsavik.peepreader.line.ui.settings.display.DisplaySettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer

@RunWith(RobolectricTestRunner::class)
class DisplaySettingsActivityTest {
    private fun list(activity: DisplaySettingsActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /** The title of the entry marked as selected. */
    private fun selected(activity: DisplaySettingsActivity): String {
        val rows = list(activity)
        // single() fails if no row, or more than one, is marked selected.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.summary)?.text == "Selected" }
            .findViewById<TextView>(R.id.title)!!.text.toString()
    }

    @Test
    fun chosenTextSizePersistsAcrossARestartAndShowsOnTheChatsTextRows() {
        startProcess()
        val controller = Robolectric.buildActivity(DisplaySettingsActivity::class.java).setup()
        // With nothing stored yet, "Medium" is the entry shown as selected.
        assertEquals("Medium", selected(controller.get()))
        val rows = list(controller.get())
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)!!.text == "Large" }.performClick()
        // Destroying the first instance means the second can learn the choice only from what was
        // persisted.
        controller.pause().stop().destroy()

        val again = Robolectric.buildActivity(DisplaySettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Large", selected(again))
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        // "Large" is stored as 17 under chat_text_size_sp.
        assertEquals(17, prefs.getInt("chat_text_size_sp", 0))

        val container = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
        runBlocking(Dispatchers.IO) {
            (container.chatDaoProvider.get() as ChatDao).save(ChatEntity("u1", 1000L, "Alice", null, true))
            (container.messageDaoProvider.get() as MessageDao).insert(MessageEntity(0, 1000L, "u1", "Alice", "Hello", null, true))
        }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("chatId", "u1")).setup().get()
        val chatRows = chat.findViewById<RecyclerView>(R.id.recyclerView)!!
        var text: TextView? = null
        // Polls up to 500 rounds, laying out the list each time, until the first row's holder
        // appears after the messages load.
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            chatRows.measure(0, 0); chatRows.layout(0, 0, 1080, 1920)
            text = chatRows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.text)
            if (text != null) break
            Thread.sleep(10)
        }
        // The row's text size must be 17 sp in pixels; for example, at 2 px per sp that is 34 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, app.resources.displayMetrics), text!!.textSize)
    }
}
