package com.elsavik.peepreader.line.ui.main

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.elsavik.peepreader.line.ui.main.notice.NoticeViewModel
import com.elsavik.peepreader.line.ui.review.inApp.InAppReviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MainScreenContent

/** Main activity; installs the splash screen before the content is set. */
@AndroidEntryPoint class MainActivity : Hilt_MainActivity() {
    /** The onboarding notices, run at the screen's start; the screen's content shows them. */
    val notice: NoticeViewModel by viewModels { NoticeViewModel.Factory }
    val inAppReview: InAppReviewViewModel by viewModels { InAppReviewViewModel.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts false. The same state goes to the splash keep-on-screen condition and to the
        // screen content.
        val isReady = mutableStateOf(false)
        // The splash screen is installed before super.onCreate; the library picks its Android 12
        // (S) form or the older one.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition { !isReady.value }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            SystemBarStyle.dark(0),
            SystemBarStyle.dark(Color.BLACK),
        )

        lifecycle.addObserver(notice)
        val content = MainScreenContent(this, isReady, 2)
        @Suppress("UNCHECKED_CAST")
        setContent(content = composableLambdaInstance(-1376032223, true, content) as @Composable () -> Unit)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
