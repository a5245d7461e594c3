/*
 * Shows the premium screen as Compose content under dark system bar styling and attaches its
 * PremiumViewModel to the activity's lifecycle.
 */
package com.elsavik.peepreader.line.ui.premium

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import unnamed.PremiumContent

class PremiumActivity : Hilt_PremiumActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(0))
        // Reading value creates or fetches the view model now, so it receives lifecycle events
        // from this point.
        lifecycle.addObserver(viewModels<PremiumViewModel>().value)
        setContent {
            PremiumContent()
        }
    }
}
