/*
 * Checks that the in-app review flow, run with the Play library's FakeReviewManager, calls back
 * when it ends and records the finished review in the analytics store. The main activity is
 * started only to supply an activity for the flow and a context for the store's preferences.
 */
package com.elsavik.peepreader.line.ui.review

import android.os.Looper
import com.elsavik.peepreader.line.ui.main.MainActivity
import com.elsavik.peepreader.line.ui.review.inApp.InAppReviewViewModel
import analytics.AnalyticsStore
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Assert.assertTrue
import com.elsavik.peepreader.line.startup.FirebaseInitializer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import q7.Tracker
import unnamed.PrefsDataSource
import com.elsavik.peepreader.line.startProcess

@RunWith(RobolectricTestRunner::class)
class InAppReviewViewModelTest {

    /** The start runs FirebaseInitializer before the main screen asks the container for its clients. */
    @Before
    fun start() {
        startProcess()
    }

    @Test
    fun callbackIsCalledWhenTheReviewFlowEnds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = AnalyticsStore(PrefsDataSource(activity), Tracker())
        var called = false
        InAppReviewViewModel(FakeReviewManager(activity), store).requestReview(activity) { called = true }
        // The fake flow completes through the main looper, so idling it delivers the callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(called)
        // The store must remember that the review was completed, not just call back.
        assertTrue(store.isInAppReviewCompleted())
    }
}
