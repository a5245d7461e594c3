package com.elsavik.peepreader.line.ui.oss

import androidx.activity.ComponentActivity

/** Base of OssLicensesActivity in place of Hilt's generated one: nothing is injected. */
abstract class Hilt_OssLicensesActivity : ComponentActivity()
