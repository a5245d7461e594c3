package com.elsavik.peepreader.line.ui.settings

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.settings.display.DisplaySettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DisplaySettingsActivityTest {
    private fun list(activity: DisplaySettingsActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView)!!.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    /** The title of the entry marked as selected. */
    private fun selected(activity: DisplaySettingsActivity): String {
        val rows = list(activity)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.summary)?.text == "Selected" }
            .findViewById<TextView>(R.id.title)!!.text.toString()
    }

    @Test
    fun chosenTextSizePersistsAcrossARestartAndIsStoredForTheChat() {
        val controller = Robolectric.buildActivity(DisplaySettingsActivity::class.java).setup()
        assertEquals("Medium", selected(controller.get()))
        val rows = list(controller.get())
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title)!!.text == "Large" }.performClick()
        controller.pause().stop().destroy()

        val again = Robolectric.buildActivity(DisplaySettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("Large", selected(again))
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals(17, prefs.getInt("chat_text_size_sp", 0))
    }
}
