package analytics

import q7.Tracker
import unnamed.PrefsDataSource

/**
 * The analytics choices kept in the default preferences (the user's consent to analytics and to
 * personalized ads). flush hands those that were made to the screen's tracker.
 */
class AnalyticsStore(private val store: PrefsDataSource, private val tracker: Tracker) {

    fun flush() {
        if (store.contains("analytics_consent")) {
            tracker.setAnalyticsConsentGranted(store.readBoolean("analytics_consent", false))
        }
        if (store.contains("personalized_ads_consent")) {
            tracker.setPersonalizedAdsConsent(store.readBoolean("personalized_ads_consent", false))
        }
    }
}
