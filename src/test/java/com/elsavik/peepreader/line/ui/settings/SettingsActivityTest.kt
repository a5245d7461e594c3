/*
 * Robolectric tests of the settings screen. One builds SettingsActivity through its whole
 * lifecycle and expects the section titles and an "Off" for notification access among the texts on
 * screen. The other clicks the entry whose text is the about__title string and checks which
 * activity the shadow recorded as started next.
 */
package com.elsavik.peepreader.line.ui.settings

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

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun showsTheSettingsTheCodeNamesWithNotificationAccessOff() {
        val texts = screenTexts(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        // The whole list of texts is the failure message, so a failing run shows everything that
        // was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Display", "Personalized notifications", "App lock", "Notification access", "Off")))
    }

    @Test
    fun aboutEntryOpensTheAboutScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        clickText(settings.window.decorView, settings.getString(R.string.about__title))
        // nextStartedActivity takes the first started intent that has not been read yet; if no
        // activity was started, the call on it fails instead of the comparison.
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }
}
