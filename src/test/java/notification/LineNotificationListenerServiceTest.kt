package notification

import android.app.NotificationManager
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class LineNotificationListenerServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(LineNotificationListenerService::class.java).create().get()
    private val db get() = (ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer).databaseProvider.get() as PeepReaderDatabase
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun post(pkg: String, chatId: String, text: String, vararg extras: Pair<String, String>) {
        val notification = NotificationCompat.Builder(app, "line").setContentTitle("Alice").setContentText(text)
            .addExtras(bundleOf("line.chat.id" to chatId, *extras)).build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, "tag", 0, 0, notification,
            Process.myUserHandle(), null, 1000L))
        runBlocking { service.processor.scope.coroutineContext[Job]!!.children.toList().forEach { it.join() } }
    }

    private fun <T> query(block: PeepReaderDatabase.() -> T): T = runBlocking { withContext(Dispatchers.IO) { db.block() } }

    @Test
    fun lineTextAndStickerNotificationsEndInTheChatListOthersAreIgnored() {
        post("com.example.other", "u1", "Not LINE")
        assertTrue(query { peepReaderDao().recentChats() }.isEmpty())

        post("jp.naver.line.android", "u1", "Hello")
        post("jp.naver.line.android", "u2", "Alice sent a sticker", "line.sticker.url" to "http://localhost/s.png")

        val rows = query { peepReaderDao().recentChats() }
        assertEquals(listOf("u2", "u1"), rows.map { it.chatId })
        assertEquals(listOf("Alice sent a sticker", "Hello"), rows.map { it.body })
        assertEquals("http://localhost/s.png", query { messageDao().messages("u2") }.single().stickerUrl)
        assertEquals(2, posted.size)
    }

    @Test
    fun chatWithPersonalizedNotificationOffIsKeptButNotNotified() {
        post("jp.naver.line.android", "u1", "First")
        query { chatDao().setShouldNotify(false, "u1") }
        app.getSystemService(NotificationManager::class.java).cancelAll()

        post("jp.naver.line.android", "u1", "Second")
        assertEquals(2, query { messageDao().messages("u1") }.size)
        assertTrue(posted.isEmpty())
        assertEquals(false, query { chatDao().find("u1") }.shouldNotify)
    }
}
