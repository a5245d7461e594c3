package com.elsavik.peepreader.line.ui.settings.display

import androidx.fragment.app.FragmentActivity

/** Base of DisplaySettingsActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_DisplaySettingsActivity : FragmentActivity()
