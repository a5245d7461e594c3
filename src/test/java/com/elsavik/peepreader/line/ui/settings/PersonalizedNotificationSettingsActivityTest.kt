/*
 * Tests the per-chat notification switch on the personalized notification settings screen,
 * together with the notification listener service that posts chat notifications. A notification
 * for chat u1 is fed to the service, after which the settings screen lists the chat with its
 * switch on, and the test turns the switch off. For an unpaid user the change is refused: the
 * premium screen opens and the chat keeps notifying. For a paid user the chat's shouldNotify flag
 * clears and later messages post nothing.
 */
package com.elsavik.peepreader.line.ui.settings

import android.app.NotificationManager
import android.os.Process
import android.service.notification.StatusBarNotification
import android.widget.Switch
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.dao.ChatDao
import com.elsavik.peepreader.line.ui.settings.personalizedNotification.PersonalizedNotificationSettingsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import notification.LineNotificationListenerService
import android.app.Activity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer
import com.elsavik.peepreader.line.startProcess

@RunWith(RobolectricTestRunner::class)
class PersonalizedNotificationSettingsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built when the test instance is created, so each test talks to a service of its own.
     */
    private val service = Robolectric.buildService(LineNotificationListenerService::class.java).create().get()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!
    private val chatDao get() = (ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer).chatDaoProvider.get() as ChatDao

    private fun post(text: String) {
        val notification = NotificationCompat.Builder(app, "line").setContentTitle("Alice").setContentText(text)
            .addExtras(bundleOf("line.chat.id" to "u1")).build()
        // Wrapped in a StatusBarNotification with id 1, tag "tag" and post time 1000, then handed
        // straight to the service as if the system had posted it.
        service.onNotificationPosted(StatusBarNotification("jp.naver.line.android", "jp.naver.line.android", 1, "tag", 0, 0,
            notification, Process.myUserHandle(), null, 1000L))
        // Joins every child job of the processor's scope, so by the time this returns the message
        // has been handled and any notification posted.
        runBlocking { service.processor.scope.coroutineContext[Job]!!.children.toList().forEach { it.join() } }
    }

    /**
     * Returns the first non-null read, idling the main looper before each try, and fails after 500
     * tries.
     */
    private fun <T : Any> await(read: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Room refuses the main thread, so the chat is read on the IO dispatcher.
     */
    private fun shouldNotify() =
        runBlocking { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { chatDao.find("u1") } }.shouldNotify

    /** The start, a first message of chat u1, then its switch clicked on the settings screen. */
    private fun switchChatOff(beforeClick: (Activity) -> Unit = {}): Activity {
        startProcess()
        post("First")
        val activity = Robolectric.buildActivity(PersonalizedNotificationSettingsActivity::class.java).setup().get()
        // The hook runs before the list is read, so a purchase made there is in effect when the
        // switch is clicked.
        beforeClick(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val switch = await {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.getChildAt(0)?.findViewById<Switch>(R.id.switchView)
        }
        // The chat starts with notifications on.
        assertEquals(true, switch.isChecked)
        switch.performClick()
        return activity
    }

    @After
    fun unpaid() {
        // Reset after each test so the paid state and catalogue set here do not carry into the
        // next one.
        Purchases.setPaidForTesting(false)
        Purchases.setCatalogueForTesting(null)
    }

    @Test
    fun unpaidUserTurningAChatOffGetsThePremiumPromptAndTheChatStillReNotifies() {
        val activity = switchChatOff()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val prompt = await { shadowOf(activity).nextStartedActivity }
        assertEquals("com.elsavik.peepreader.line.ui.premium.PremiumActivity", prompt.component?.className)
        assertEquals(true, shouldNotify())
        // Waits until the switch shows checked again, since the refused change must not stick on
        // screen.
        await { if (!list.getChildAt(0)!!.findViewById<Switch>(R.id.switchView)!!.isChecked) null else true }

        notifications.cancelAll()
        post("Second")
        // One notification means the chat was still re-notified after the refused change.
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun paidUserTurningAChatOffStopsItsReNotification() {
        // ¥3000 is given as 3_000_000_000 micros.
        val yearly = Package("annual", PackageType.ANNUAL, StoreProduct("annual", "Yearly", Price("¥3000", 3_000_000_000, "JPY")), "default")
        Purchases.setCatalogueForTesting(listOf(yearly))
        Purchases.setPaidForTesting(true)
        // Buys the yearly plan before the switch is clicked, so the user is paid at that moment.
        val activity = switchChatOff { Purchases.sharedInstance.purchase(PurchaseParams.Builder(it, yearly).build(), { _, _ -> }, { _, _ -> }) }
        await { if (shouldNotify()) null else true }
        // A paid change opens no premium prompt.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        notifications.cancelAll()
        post("Second")
        // No notification means the switched-off chat stays silent.
        assertEquals(0, shadowOf(notifications).allNotifications.size)
    }
}
