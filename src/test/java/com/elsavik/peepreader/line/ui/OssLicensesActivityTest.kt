/*
 * Opens OssLicensesActivity and waits for its library list to be composed. It polls up to 500
 * times, 20 ms apart, about ten seconds, and drains the main looper each round so the loaded list
 * reaches the screen.
 */
package com.elsavik.peepreader.line.ui

import com.elsavik.peepreader.line.screenTexts
import com.elsavik.peepreader.line.ui.oss.OssLicensesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OssLicensesActivityTest {
    @Test
    fun listsTheShippedLibrariesWithTheirLicence() {
        val activity = Robolectric.buildActivity(OssLicensesActivity::class.java).setup().get()
        var texts = screenTexts(activity)
        // The list is read off the main thread.
        for (i in 0 until 500) {
            if ("Activity Compose" in texts) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            texts = screenTexts(activity)
        }
        // The collected texts are the failure message, showing what was on screen when a name is
        // missing.
        assertTrue(texts.toString(), texts.contains("Activity Compose"))
        assertTrue(texts.toString(), texts.contains("Apache License 2.0"))
    }
}
