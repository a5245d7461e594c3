/*
 * Shows the open-source license screen as Compose content under dark system bar styling, drawn
 * edge to edge, with no fragment to guard against recreation.
 */
package com.elsavik.peepreader.line.ui.oss

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import unnamed.OssLicensesContent

class OssLicensesActivity : Hilt_OssLicensesActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(0))
        setContent {
            OssLicensesContent()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
