package com.elsavik.peepreader.line.ui.review.inApp

import analytics.AnalyticsStore
import android.app.Activity
import androidx.lifecycle.ViewModel
import logging.Timber
import review.ReviewInfo
import review.ReviewManager
import tasks.Task

class InAppReviewViewModel(
    private val reviewManager: ReviewManager,
    private val analyticsStore: AnalyticsStore
) : ViewModel() {

    private fun onReviewInfoReady(
        viewModel: InAppReviewViewModel,
        activity: Activity,
        onReviewComplete: () -> Unit,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            // The flow can only launch with the ReviewInfo from a successful request.
            viewModel.reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener { onReviewFlowFinished(viewModel, onReviewComplete, it) }
        } else {
            task.exception?.let { Timber.e(it) }
            // A failed request still calls onReviewComplete, so the caller always moves on.
            onReviewComplete()
        }
    }

    private fun onReviewFlowFinished(
        viewModel: InAppReviewViewModel,
        onReviewComplete: () -> Unit,
        it: Task<out Any?>
    ) {
        // Runs whether the flow task succeeded or failed, so completion is tracked and the
        // callback fires either way.
        viewModel.analyticsStore.trackInAppReviewCompleted()
        onReviewComplete()
    }

    fun requestReview(activity: Activity, onReviewComplete: () -> Unit) {
        val viewModel: InAppReviewViewModel = this@InAppReviewViewModel
        reviewManager.requestReviewFlow()
            .addOnCompleteListener {
                onReviewInfoReady(viewModel, activity, onReviewComplete, it)
            }
    }
}
