/*
 * Shows a help page in a HelpFragment, taking the page choice from the launching intent and
 * handing it on as a fragment argument under the same key.
 */
package com.elsavik.peepreader.line.ui.help

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import com.elsavik.peepreader.line.R
import unnamed.HelpFragment

@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(0))
        setContentView(R.layout.activity_help)
        // The extra is a string resource id, not a URL string; when the intent lacks it,
        // R.string.url__help is used.
        val urlResId = intent.getIntExtra(
            "keyUrlResId",
            R.string.url__help
        )
        // Only on first creation; after recreation the fragment manager restores the fragment with
        // its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = HelpFragment()
                fragment.arguments = Bundle().apply { putInt("keyUrlResId", urlResId) }
                replace(R.id.container, fragment)
            }
        }
    }
}
