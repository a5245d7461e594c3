/*
 * Runs the Play in-app review flow for an activity and reports when it ends. requestReview asks
 * the review manager for review info, and its listener passes the task to onReviewInfoReady, which
 * either launches the flow or logs the error and stops. When a launched flow completes,
 * onReviewFlowFinished records the event in the analytics store. On both paths the caller's
 * onReviewComplete runs once, so the caller can continue whatever the outcome.
 */
package com.elsavik.peepreader.line.ui.review.inApp

import analytics.AnalyticsStore
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import q7.Tracker
import timber.log.Timber
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.PrefsDataSource
import unnamed.ProviderContainer

class InAppReviewViewModel(
    private val reviewManager: ReviewManager,
    private val analyticsStore: AnalyticsStore
) : ViewModel() {

    companion object {
        /** Builds the view model over Play's review manager and the application's container. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // requireNotNull throws if the creation extras hold no application, so this
                // factory needs extras that include the application.
                val app = requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // The cast throws ClassCastException if the located component is not a
                // ProviderContainer.
                val container = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
                InAppReviewViewModel(ReviewManagerFactory.create(app),
                    AnalyticsStore(container.prefsDataSourceProvider.get() as PrefsDataSource, container.trackerProvider.get() as Tracker))
            }
        }
    }

    private fun onReviewInfoReady(
        viewModel: InAppReviewViewModel,
        activity: Activity,
        onReviewComplete: () -> Unit,
        task: Task<ReviewInfo>
    ) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            viewModel.reviewManager.launchReviewFlow(activity, reviewInfo)
                .addOnCompleteListener { onReviewFlowFinished(viewModel, onReviewComplete, it) }
        } else {
            // A failed task may carry no exception, and then nothing is logged, but the callback
            // still runs.
            task.exception?.let { Timber.e(it) }
            onReviewComplete()
        }
    }

    private fun onReviewFlowFinished(
        viewModel: InAppReviewViewModel,
        onReviewComplete: () -> Unit,
        task: Task<out Any?>
    ) {
        // The completion is tracked whatever the launch task's result, because its outcome is
        // never checked.
        viewModel.analyticsStore.trackInAppReviewCompleted()
        onReviewComplete()
    }

    fun requestReview(activity: Activity, onReviewComplete: () -> Unit) {
        reviewManager.requestReviewFlow()
            .addOnCompleteListener {
                onReviewInfoReady(this, activity, onReviewComplete, it)
            }
    }
}
