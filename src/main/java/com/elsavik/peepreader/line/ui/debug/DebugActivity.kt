/*
 * Closes itself as soon as it is created, showing nothing.
 */
package com.elsavik.peepreader.line.ui.debug

import android.os.Bundle

class DebugActivity : Hilt_DebugActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
