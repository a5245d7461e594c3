/*
 * Robolectric tests run SettingsActivity through its lifecycle and check the screen using the
 * shared helpers screenTexts and clickText. They check the default entries with access Off, that
 * access granted in secure settings shows On after the screen returns, and that the About row
 * starts AboutActivity.
 */
package com.elsavik.peepreader.line.ui.settings

import android.content.ComponentName
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.clickText
import com.elsavik.peepreader.line.screenTexts
import com.elsavik.peepreader.line.ui.about.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun showsTheSettingsTheCodeNamesWithNotificationAccessOff() {
        val texts = screenTexts(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        // Off is expected because no notification listener is enabled when the test starts.
        assertTrue(texts.toString(), texts.containsAll(listOf("Display", "Personalized notifications", "App lock", "Notification access", "Off")))
    }

    @Test
    fun notificationAccessGrantedInTheSystemSettingsShowsOnWhenTheScreenReturns() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        val listener = ComponentName(settings.packageName, "notification.LineNotificationListenerService")
        // getEnabledListenerPackages reads this secure setting as flattened component names, and
        // the package here is the app's own, so the contains check in SettingsContent succeeds.
        Settings.Secure.putString(settings.contentResolver, "enabled_notification_listeners", listener.flattenToString())
        // Cycling the activity from pause back to resume fires ON_RESUME again, which re-reads
        // notification access.
        controller.pause().stop().restart().start().resume()
        // Idling the looper lets the recomposition caused by the state change run before the texts
        // are read.
        ShadowLooper.idleMainLooper()
        assertTrue(screenTexts(settings).toString(), "On" in screenTexts(settings))
        // NotificationManagerCompat keeps the last list it read, so an empty one is read for later tests.
        Settings.Secure.putString(settings.contentResolver, "enabled_notification_listeners", "")
        NotificationManagerCompat.getEnabledListenerPackages(settings)
    }

    @Test
    fun aboutEntryOpensTheAboutScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        clickText(settings.window.decorView, settings.getString(R.string.about__title))
        // The shadow records started intents instead of launching them, so the target class can be
        // read from the next one.
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }
}
