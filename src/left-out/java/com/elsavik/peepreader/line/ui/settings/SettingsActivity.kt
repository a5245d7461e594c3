package com.elsavik.peepreader.line.ui.settings

import android.os.Bundle
import unnamed.SettingsContent
import unnamed.SystemBarDefaults
import unnamed.SystemBarStyle
import unnamed.enableEdgeToEdge
import unnamed.setComposeContent

class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle(0, 0, 2, SystemBarDefaults.detectDarkMode))
        // Hosted in Compose, so there is no fragment to guard on recreation.
        setComposeContent {
            SettingsContent()
        }
    }
}
