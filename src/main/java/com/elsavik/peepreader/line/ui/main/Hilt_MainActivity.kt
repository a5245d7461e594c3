package com.elsavik.peepreader.line.ui.main

import androidx.activity.ComponentActivity

/** Base of MainActivity in place of Hilt's generated one. */
abstract class Hilt_MainActivity : ComponentActivity()
