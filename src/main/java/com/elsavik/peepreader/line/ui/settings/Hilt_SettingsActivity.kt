package com.elsavik.peepreader.line.ui.settings

import androidx.activity.ComponentActivity

/** Base of SettingsActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_SettingsActivity : ComponentActivity()
