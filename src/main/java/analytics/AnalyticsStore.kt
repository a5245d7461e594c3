/*
 * Wraps one preferences store. flush copies the consent answers to the tracker, the record methods
 * stamp the current wall-clock time in milliseconds or set a flag, and the getters read those
 * values back with defaults for keys never written.
 */
package analytics

import q7.Tracker
import unnamed.MilestoneType
import unnamed.PrefsDataSource
import unnamed.PrefsRepository

/**
 * The analytics choices and the notice records kept in the default preferences (the user's consent
 * to analytics and to personalized ads; when the review dialog was shown, the user's last action,
 * whether the in-app review ran). flush hands the choices that were made to the screen's tracker.
 */
class AnalyticsStore(private val store: PrefsDataSource, private val tracker: Tracker) {

    /**
     * The key is checked first, so a consent the user never answered stays unset on the tracker
     * instead of being sent as false.
     */
    fun flush() {
        if (store.contains("analytics_consent")) {
            tracker.setAnalyticsConsentGranted(store.readBoolean("analytics_consent", false))
        }
        if (store.contains("personalized_ads_consent")) {
            tracker.setPersonalizedAdsConsent(store.readBoolean("personalized_ads_consent", false))
        }
    }

    /**
     * Delegates to a PrefsRepository built over the same store on each call.
     */
    fun hasRecorded(milestone: MilestoneType): Boolean = PrefsRepository(store).contains(milestone)

    /**
     * Overwrites the previous time, so only the latest action is kept.
     */
    fun recordUserAction() = store.setLong("last_user_action", System.currentTimeMillis())

    fun recordReviewDialogShown() = store.setLong("review_dialog_shown", System.currentTimeMillis())

    fun trackInAppReviewCompleted() = store.putBoolean("in_app_review_completed", true)

    /** Times in milliseconds; 0 when never recorded. */
    fun lastUserActionTime(): Long = store.getLong("last_user_action", 0L)

    fun reviewDialogShownTime(): Long = store.getLong("review_dialog_shown", 0L)

    fun isInAppReviewCompleted(): Boolean = store.readBoolean("in_app_review_completed", false)
}
