package com.elsavik.peepreader.line.ui.about

import android.os.Bundle
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import unnamed.AboutFragment
import unnamed.SystemBarDefaults
import unnamed.SystemBarStyle
import unnamed.enableEdgeToEdge

class AboutActivity : Hilt_AboutActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle(0, 0, 2, SystemBarDefaults.detectDarkMode))
        setContentView(R.layout.activity_about)

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so replacing it again would rebuild it needlessly.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, AboutFragment())
            }
        }
    }
}
