/*
 * Drives DebugViewModel's two switches and records every value of getResult, which stays null
 * until a switch is set. The switches are stored in DebugSettings, so a view model built
 * afterwards still reads the channel switch as on.
 */
package com.elsavik.peepreader.line.ui

import com.elsavik.peepreader.line.ui.debug.DebugViewModel
import debug.DebugSettings
import notification.DebugNotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugViewModelTest {
    @Test
    fun resultIsTrueOnlyWhileBothSwitchesAreOn() {
        val viewModel = DebugViewModel(DebugNotificationHelper(RuntimeEnvironment.getApplication()))
        val results = mutableListOf<Boolean>()
        viewModel.getResult().observeForever { results += it }
        assertNull(viewModel.getResult().value)

        viewModel.setNotificationEnabled(true)
        viewModel.setChannelEnabled(true)
        viewModel.setNotificationEnabled(false)

        // One result per set: notification on with channel off gives false, both on gives true,
        // then notification off gives false.
        assertEquals(listOf(false, true, false), results)
        assertEquals(false, DebugSettings.isNotificationEnabled())
        assertEquals(true, DebugSettings.isChannelEnabled())
        assertEquals(true, DebugViewModel(DebugNotificationHelper(RuntimeEnvironment.getApplication())).getChannelEnabled().value)
    }
}
