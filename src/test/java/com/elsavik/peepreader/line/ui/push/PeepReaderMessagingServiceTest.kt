/*
 * Checks that a push message handed to the messaging service posts one notification whose tap
 * opens the router activity. The message is given as an intent with display keys (title, body),
 * delivery keys (message id, sender) and two custom data keys. The notification's intent must
 * carry only the custom data, and the body becomes the notification text.
 */
package com.elsavik.peepreader.line.ui.push

import android.app.NotificationManager
import android.content.Intent
import com.elsavik.peepreader.line.ui.main.router.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeepReaderMessagingServiceTest {

    @Test
    fun messageWithDataPostsANotificationThatOpensTheAppWithTheData() {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent().putExtra("gcm.n.title", "Sale").putExtra("gcm.n.body", "Premium is half price")
            .putExtra("google.message_id", "0:1").putExtra("from", "12345")
            .putExtra("click_action", "/premium").putExtra("campaign", "spring")
        // create() followed by startCommand hands the message intent to the service as its start
        // command, with flags 0 and start id 1.
        Robolectric.buildService(PeepReaderMessagingService::class.java, message).create().startCommand(0, 1)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(RouterActivity::class.java.name, intent.component?.className)
        assertEquals("/premium", intent.getStringExtra("click_action"))
        assertEquals("spring", intent.getStringExtra("campaign"))
        // None of the delivery or display keys may leak into the intent that opens the app.
        assertFalse(intent.hasExtra("google.message_id") || intent.hasExtra("gcm.n.title") || intent.hasExtra("from"))
        assertEquals("Premium is half price", shadowOf(posted).contentText)
    }
}
