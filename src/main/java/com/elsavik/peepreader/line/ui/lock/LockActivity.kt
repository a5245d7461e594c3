/*
 * Creates the lock screen activity. It turns on edge-to-edge drawing with dark system bars, then
 * hands LockScreenContent to Compose wrapped as a composable lambda. Hilt injection comes through
 * the generated Hilt_LockActivity base.
 */
package com.elsavik.peepreader.line.ui.lock

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LockScreenContent

/**
 * Activity of the lock screen.
 */
@AndroidEntryPoint
class LockActivity : Hilt_LockActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scrim colour 0 is fully transparent, so content shows behind the status and navigation
        // bars.
        enableEdgeToEdge(SystemBarStyle.dark(0))

        val content = LockScreenContent(this, 0)
        // The cast gives setContent the composable function type it expects.
        @Suppress("UNCHECKED_CAST")
        setContent(content = composableLambdaInstance(1319588619, true, content) as @Composable () -> Unit)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
