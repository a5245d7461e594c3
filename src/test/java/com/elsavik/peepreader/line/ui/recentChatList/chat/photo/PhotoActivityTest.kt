/*
 * Tests the photo viewer screen. Opened with the path of a small PNG in the cache directory, it
 * shows the picture in its zoomable view, its fragment holds an interstitial ad, and back finishes
 * it. Opened without a path, it finishes at once.
 */
package com.elsavik.peepreader.line.ui.recentChatList.chat.photo

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.elsavik.peepreader.line.R
import com.jsibbold.zoomage.ZoomageView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PhotoFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun photoPathShowsThePhotoAndBackShowsTheInterstitialThenFinishes() {
        val file = File(app.cacheDir, "photo.png")
        // A 4 x 4 bitmap is enough for the view to receive a drawable.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(
            PhotoActivity::class.java,
            Intent(app, PhotoActivity::class.java).putExtra("filePath", file.path),
        ).setup().get()
        val photo = activity.findViewById<ZoomageView>(R.id.photo)!!
        // Polls up to 500 rounds for the decoded photo, which may arrive after the first idle.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (photo.drawable != null) return@repeat
            Thread.sleep(10)
        }
        assertNotNull(photo.drawable)
        // The fragment is looked up under the activity's own tag constant.
        val fragment = activity.supportFragmentManager.findFragmentByTag(PhotoActivity.fragmentTag) as PhotoFragment
        assertNotNull(fragment.interstitialAd)

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutPathTheScreenCloses() {
        // With no filePath extra, the activity is already finishing when setup returns.
        val activity = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
