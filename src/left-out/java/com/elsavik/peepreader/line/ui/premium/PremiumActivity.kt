package com.elsavik.peepreader.line.ui.premium

import android.os.Bundle
import unnamed.PremiumContent
import unnamed.SystemBarDefaults
import unnamed.SystemBarStyle
import unnamed.enableEdgeToEdge
import unnamed.setComposeContent

class PremiumActivity : Hilt_PremiumActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle(0, 0, 2, SystemBarDefaults.detectDarkMode))
        // Built in Compose; edge-to-edge setup runs before any content is attached.
        setComposeContent {
            PremiumContent()
        }
    }
}
