package com.elsavik.peepreader.line.ui.settings

import com.elsavik.peepreader.line.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun showsTheSettingsTheCodeNamesWithNotificationAccessOff() {
        val texts = screenTexts(Robolectric.buildActivity(SettingsActivity::class.java).setup().get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Display", "Personalized notifications", "App lock", "Notification access", "Off")))
    }
}
