/*
 * Checks that DebugActivity finishes during onCreate: only create() is driven, so isFinishing
 * being true already shows that finish() was called there.
 */
package com.elsavik.peepreader.line.ui

import com.elsavik.peepreader.line.ui.debug.DebugActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun debugActivityFinishesAtOnce() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
    }
}
