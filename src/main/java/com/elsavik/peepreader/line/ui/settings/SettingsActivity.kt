/*
 * Shows the settings screen as Compose content, drawn edge to edge with light system bar styling,
 * with no fragment or saved-state handling.
 */
package com.elsavik.peepreader.line.ui.settings

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import unnamed.SettingsContent

class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.light(0, 0))
        setContent {
            SettingsContent()
        }
    }
}
