package com.elsavik.peepreader.line.ui.help

import androidx.fragment.app.FragmentActivity

/** Base of HelpActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_HelpActivity : FragmentActivity()
