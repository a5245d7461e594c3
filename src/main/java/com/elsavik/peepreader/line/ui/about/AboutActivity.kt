/*
 * Hosts the about screen: it draws edge to edge with bar styling that follows the system light or
 * dark mode, then puts an AboutFragment in the layout's container on first creation only.
 */
package com.elsavik.peepreader.line.ui.about

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import unnamed.AboutFragment

class AboutActivity : Hilt_AboutActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.auto(0, 0))
        setContentView(R.layout.activity_about)

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, AboutFragment())
            }
        }
    }
}
