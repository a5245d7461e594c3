/*
 * Shows one photo in a PhotoFragment stored under a fixed tag; on back it shows the fragment's
 * interstitial ad, if it holds one, then closes.
 */
package com.elsavik.peepreader.line.ui.recentChatList.chat.photo

import android.os.Bundle
import androidx.fragment.app.commit
import com.elsavik.peepreader.line.R
import unnamed.PhotoFragment

class PhotoActivity : Hilt_PhotoActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)
        if (savedInstanceState == null) {
            val filePath = intent?.getStringExtra("filePath")
            // A missing filePath closes the activity at once, since there is nothing to show.
            if (filePath != null) {
                supportFragmentManager.commit {
                    val fragment = PhotoFragment()
                    fragment.arguments = Bundle().apply { putString("filePath", filePath) }
                    // The tag lets onBackPressed find this fragment again, including after
                    // recreation.
                    replace(R.id.container, fragment, fragmentTag)
                }
            } else {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null && fragment is PhotoFragment) {
            // Show the pending interstitial before leaving the photo screen
            val interstitialAd = fragment.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.show(fragment.requireActivity())
            }
            // Finish runs right after show is called, whether or not an ad existed; the fragment's
            // activity is this activity.
            fragment.requireActivity().finish()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The fragment class's fully qualified name, shared by the replace and the lookup.
         */
        @JvmField
        val fragmentTag: String = PhotoFragment::class.java.name
    }
}
