package com.elsavik.peepreader.line.ui.oss

import android.os.Bundle
import unnamed.OssLicensesContent
import unnamed.SystemBarDefaults
import unnamed.SystemBarStyle
import unnamed.enableEdgeToEdge
import unnamed.setComposeContent

class OssLicensesActivity : Hilt_OssLicensesActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle(0, 0, 2, SystemBarDefaults.detectDarkMode))
        // Drawn by Compose instead of an XML layout, so there is no fragment and no
        // savedInstanceState guard.
        setComposeContent {
            OssLicensesContent()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
