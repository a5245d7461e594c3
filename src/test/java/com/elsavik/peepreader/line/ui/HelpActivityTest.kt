package com.elsavik.peepreader.line.ui

import android.content.Intent
import android.webkit.WebView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.help.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    private fun loadedUrl(intent: Intent): String? {
        val activity = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun showsThePageOfTheGivenKeyElseTheHelpPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HelpActivity::class.java)
        assertEquals(app.getString(R.string.url__help), loadedUrl(intent))
        assertEquals(app.getString(R.string.help__title), loadedUrl(Intent(intent).putExtra("keyUrlResId", R.string.help__title)))
    }
}
