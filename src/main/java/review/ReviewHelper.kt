/*
 * Reads times from AnalyticsStore, where zero means none recorded, and reads the launch flag once
 * at construction.
 */
package review

import analytics.AnalyticsStore
import io.reactivex.rxjava3.core.Single
import prefs.AppPrefsStore

/**
 * The review dialog shows once, on a later launch than the first; the in-app review follows when
 * the user took the dialog's action, until it has run.
 */
class ReviewHelper(private val analyticsStore: AnalyticsStore, appPrefsStore: AppPrefsStore) {

    private val launchedBefore = appPrefsStore.hasLaunchedBefore()

    fun shouldShowReviewDialog(): Boolean = launchedBefore && analyticsStore.reviewDialogShownTime() == 0L

    /**
     * Read on subscribe; e.g. shown 100 and last action 150 gives true until the review is marked
     * completed.
     */
    fun shouldShowInAppReview(): Single<Boolean> = Single.fromCallable {
        val shown = analyticsStore.reviewDialogShownTime()
        shown != 0L && analyticsStore.lastUserActionTime() >= shown && !analyticsStore.isInAppReviewCompleted()
    }
}
