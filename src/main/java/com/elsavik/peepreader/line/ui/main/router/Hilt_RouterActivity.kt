package com.elsavik.peepreader.line.ui.main.router

import androidx.fragment.app.FragmentActivity

/** Base of RouterActivity in place of Hilt's generated one: the router has nothing injected. */
abstract class Hilt_RouterActivity : FragmentActivity()
