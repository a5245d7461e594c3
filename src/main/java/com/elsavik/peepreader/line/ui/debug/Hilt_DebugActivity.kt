package com.elsavik.peepreader.line.ui.debug

import androidx.activity.ComponentActivity

/** Base of DebugActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_DebugActivity : ComponentActivity()
