/*
 * Checks which URL HelpActivity loads into its WebView, both when it is started with a string
 * resource and when it is started from the launcher shortcuts. loadedUrl builds and sets up the
 * activity for an intent and returns the last URL Robolectric's shadow WebView recorded.
 */
package com.elsavik.peepreader.line.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.help.HelpActivity
import com.elsavik.peepreader.line.ui.main.router.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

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

    @Test
    fun launcherShortcutsOpenTheHelpPage() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getActivityInfo(ComponentName(app, RouterActivity::class.java), PackageManager.GET_META_DATA)
        val parser = app.resources.getXml(launcher.metaData.getInt("android.app.shortcuts"))
        val targets = mutableMapOf<String, String>()
        // The intent element is nested inside its shortcut, so id still holds the enclosing
        // shortcut's id when the intent tag is read.
        var id = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // Only start tags carry attributes; end tags, text and the document start are skipped.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "shortcut") id = parser.getAttributeValue(ANDROID, "shortcutId")
            if (parser.name == "intent") targets[id] = parser.getAttributeValue(ANDROID, "targetClass")
        }
        assertEquals(setOf("app_shortcut_help", "app_shortcut_contact"), targets.keys)
        targets.values.forEach { assertEquals(app.getString(R.string.url__help), loadedUrl(Intent().setClassName(app, it))) }
    }

    private companion object {
        /**
         * Namespace URI under which android:-prefixed attributes are read.
         */
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
