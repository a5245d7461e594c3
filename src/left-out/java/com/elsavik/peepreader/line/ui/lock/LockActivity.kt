package com.elsavik.peepreader.line.ui.lock

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BarStyle
import unnamed.ComposeHost
import unnamed.ContentLambda
import unnamed.DarkModeDetector
import unnamed.EdgeToEdgeSupport
import unnamed.LockScreenContent

/**
 * Activity of the lock screen.
 */
@AndroidEntryPoint
class LockActivity : Hilt_LockActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled after super.onCreate and before the content is set, so the
        // window is set up before the first composition.
        EdgeToEdgeSupport.enableWithDefaults(
            this,
            BarStyle(0, 0, 2, DarkModeDetector(10)),
            2,
        )

        val content = LockScreenContent(this, 0)
        ComposeHost.setContent(this, ContentLambda(1319588619, content, true))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
