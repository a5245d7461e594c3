/*
 * Hosts DisplaySettingsFragment in the layout's container, placing it only on first creation.
 */
package com.elsavik.peepreader.line.ui.settings.display

import android.os.Bundle
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import unnamed.DisplaySettingsFragment

class DisplaySettingsActivity : Hilt_DisplaySettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_settings)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // add is enough instead of replace because the container is empty on first
                // creation; later recreations restore the fragment.
                add(R.id.container, DisplaySettingsFragment())
            }
        }
    }
}
