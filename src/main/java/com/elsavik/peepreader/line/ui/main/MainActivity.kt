package com.elsavik.peepreader.line.ui.main

import android.os.Build
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BarStyle
import unnamed.ComposeHost
import unnamed.ContentLambda
import unnamed.DarkModeDetector
import unnamed.EdgeToEdgeSupport
import unnamed.MainScreenContent
import unnamed.SplashController
import unnamed.SplashControllerApi31
import unnamed.StateCondition
import unnamed.StateFactory

/** Main activity; installs the splash screen before the content is set. */
@AndroidEntryPoint class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts false. The same state goes to the splash keep-on-screen condition and to the
        // screen content.
        val isReady = StateFactory.create(false)
        val splashScreen = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> SplashControllerApi31(this)
            else -> SplashController(this)
        }
        // The splash screen is installed before super.onCreate. SplashControllerApi31 is used on
        // Android 12 (S) and later, and SplashController on older versions.
        splashScreen.install()
        splashScreen.keepOnScreenWhile(StateCondition(isReady, 9))

        super.onCreate(savedInstanceState)
        EdgeToEdgeSupport.enable(
            this,
            BarStyle(0, 0, 2, DarkModeDetector(10)),
            BarStyle(-16777216, -16777216, 2, DarkModeDetector(10)),
        )

        val content = MainScreenContent(this, isReady, 2)
        ComposeHost.setContent(this, ContentLambda(-1376032223, content, true))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
