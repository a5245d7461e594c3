/*
 * Tests the chat screen against a real Room database for messages and a MockWebServer for sticker
 * images. Each test stores Alice's chat through the provider container, opens ChatActivity with an
 * intent, and polls the main looper until the RecyclerView's adapter holds the expected rows. Rows
 * are measured and laid out by hand before a view holder is requested, so holders exist for the
 * positions asked for. The tests cover listing, marking read, opening a link, a failed sticker
 * download, the premium balloon, deleting with and without confirmation, and a missing chat id.
 */
package com.elsavik.peepreader.line.ui.recentChatList.chat

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import com.elsavik.peepreader.line.ui.premium.PremiumActivity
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
    private fun storeChat(stickerUrl: String = "line://shop/sticker/detail/1") = db {
        (container.chatDaoProvider.get() as ChatDao).save(ChatEntity("u1", 4000L, "Alice", null, true))
        // The tests expect these four at positions 0 to 3 in this order: linked text, sticker,
        // photo, "Bye".
        messageDao.insert(MessageEntity(0, 1000L, "u1", "Alice", "Hello https://example.test/a", null, true))
        // Only this message has a URL; the sticker tests point it at the mock server.
        messageDao.insert(MessageEntity(0, 2000L, "u1", "Alice", "Alice sent a sticker.", stickerUrl, true))
        messageDao.insert(MessageEntity(0, 3000L, "u1", "Alice", "Alice sent a photo.", null, true))
        messageDao.insert(MessageEntity(0, 4000L, "u1", "Alice", "Bye", null, true))
    }

    /**
     * A 40 x 20 PNG written into an okio Buffer, used as a response body that decodes to an image.
     */
    private fun png() = Buffer().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it.outputStream()) }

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

    /**
     * The !! fails the test at once if the layout has no list under this id.
     */
    private fun rows(activity: ChatActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080 x 1920 layout binds holders for
     * the visible rows. Returns null if the position has no holder or no text view.
     */
    private fun rowText(list: RecyclerView, position: Int): String? {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.text)?.text?.toString()
    }

    @Test
    fun chatWithStoredMessagesOpensListsThemWithStickerAndLinkAndIsMarkedRead() {
        // One enqueued response serves the single sticker request.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(png())) }
        storeChat(server.url("/sticker.png").toString())
        val activity = open(Intent(app, ChatActivity::class.java).putExtra("chatId", "u1"))
        val list = rows(activity)
        // Four rows, one per stored message, show that the database read has reached the adapter.
        waitFor { list.adapter!!.itemCount == 4 }
        waitFor { activity.findViewById<Toolbar>(R.id.toolbar)!!.title == "Alice" }
        assertEquals("Hello https://example.test/a", rowText(list, 0))
        assertEquals("Bye", rowText(list, 3))
        // The sticker row at position 1 gets a drawable once the PNG has been downloaded and
        // decoded.
        waitFor { list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.sticker)!!.drawable != null }
        // Shut down only after the sticker shows, so the request has been answered.
        server.shutdown()
        // Opening the chat must mark all four messages read.
        waitFor { db { messageDao.unreadCount("u1") } == 0 }

        // The link goes through the view model, which opens it.
        val text = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text)!!
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        shadowOf(Looper.getMainLooper()).idle()
        // The link must arrive as the data URI of the next started activity.
        assertEquals(Uri.parse("https://example.test/a"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun stickerWhoseServerAnswersAnErrorKeepsItsPlaceholder() {
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(404).setBody(png())) }
        storeChat(server.url("/sticker.png").toString())
        val list = rows(open(Intent(app, ChatActivity::class.java).putExtra("chatId", "u1")))
        // Waits for exactly one request, so the 404 has been served before the server goes down.
        waitFor { list.adapter!!.itemCount == 4 && server.requestCount == 1 }
        server.shutdown()
        // Gives a late result 20 more looper rounds, so a null drawable afterwards is not just a
        // load still in flight.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(null, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.sticker)!!.drawable)
    }

    @Test
    fun unpaidChatWithThreePhotosShowsThePremiumBalloonWhichOpensPremium() {
        storeChat()
        // Two more photos at times 5000 and 5001 make three photo messages and six rows in all.
        db { repeat(2) { messageDao.insert(MessageEntity(0, 5000L + it, "u1", "Alice", "Alice sent a photo.", null, true)) } }
        val activity = open(Intent(app, ChatActivity::class.java).putExtra("chatId", "u1"))
        // The balloon is taken as the parent of the message view, and that parent receives the
        // click.
        val balloon = activity.findViewById<View>(R.id.message)!!.parent as View
        // isShown holds only when the balloon and all its ancestors are visible, so this waits
        // until the screen shows it.
        waitFor { rows(activity).adapter!!.itemCount == 6 && balloon.isShown }
        balloon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingATextRemovesItAndNeverShowAgainSkipsTheConfirmNextTime() {
        storeChat()
        val list = rows(open(Intent(app, ChatActivity::class.java).putExtra("chatId", "u1")))
        waitFor { list.adapter!!.itemCount == 4 }

        /** Long click, Delete in the menu; returns the menu. */
        fun deleteText(position: Int): AlertDialog {
            // Lays out the list first so the view holder for this position exists.
            rowText(list, position)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
            val menu = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // Index 2 is the menu's third entry, Delete.
            shadowOf(menu).clickOnItem(2)
            shadowOf(Looper.getMainLooper()).idle()
            return menu
        }

        deleteText(0)
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Ticking the box before confirming stores the choice to skip the confirmation next time.
        confirm.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = true
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 3 }
        // The linked text is gone from the database, and the other messages keep their order.
        assertEquals(listOf("Alice sent a sticker.", "Alice sent a photo.", "Bye"), db { messageDao.messages("u1") }.map { it.body })

        // After the first delete, position 2 holds "Bye". This delete must take effect without a
        // new confirmation.
        val menu = deleteText(2)
        waitFor { list.adapter!!.itemCount == 2 }
        // The latest dialog is still the menu, so no confirmation dialog was created.
        assertSame(menu, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(2, db { messageDao.messages("u1") }.size)
    }

    @Test
    fun withoutChatIdTheScreenStaysOpenAndEmpty() {
        val activity = open(Intent(app, ChatActivity::class.java))
        // Without a chat id the screen neither finishes nor adds a fragment, and its container
        // stays empty.
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.container)!!.childCount)
    }
}
