package com.elsavik.peepreader.line.ui.about

import androidx.fragment.app.FragmentActivity

/** Base of AboutActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_AboutActivity : FragmentActivity()
