/*
 * Entry activity: it shows the splash screen, builds arguments from the launching intent for a
 * RouterFragment, and later switches to MainActivity through openMainActivity.
 */
package com.elsavik.peepreader.line.ui.main.router

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.main.MainActivity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import unnamed.DataBinding
import unnamed.RouterFragment

class RouterActivity : Hilt_RouterActivity() {

    lateinit var splashScreen: SplashScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires; openMainActivity
        // reads this field later.
        splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_router)
        DataBinding.bindToAddedViews(
            window.decorView.findViewById<ViewGroup>(android.R.id.content),
            0,
            R.layout.activity_router,
        )

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val launchIntent: Intent? = intent
                val fragment = RouterFragment()
                val args = Bundle()
                // All launch extras are copied first, so the fragment sees them next to the
                // derived path.
                launchIntent?.extras?.let { args.putAll(it) }
                // A deep link path wins over the notification's click action
                launchIntent?.data?.path?.let { args.putString("path", it) }
                    ?: launchIntent?.extras?.getString("click_action")?.let { args.putString("path", it) }
                // Example: a data path "/chat/7" with a click_action also present gives path
                // "/chat/7"; with no data, click_action "x" gives "x"; with neither, args has no
                // path key.
                fragment.arguments = args
                replace(R.id.container, fragment)
            }
        }
    }

    fun openMainActivity() {
        // The condition always returns true, so the splash stays up until this activity finishes;
        // calling this before onCreate throws, since splashScreen is lateinit.
        splashScreen.setKeepOnScreenCondition { true }
        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
