package q7

import timber.log.Timber

/**
 * The screens' analytics events. Each event is logged under its name; the consent choices are kept
 * so that later events know whether they may be sent.
 */
class Tracker {

    var analyticsConsent: Boolean? = null
        private set
    var personalizedAdsConsent: Boolean? = null
        private set

    private fun log(event: String, vararg params: Pair<String, Any?>) {
        if (analyticsConsent == false) return
        Timber.tag("Tracker").d("%s %s", event, params.joinToString { "${it.first}=${it.second}" })
    }

    fun setAnalyticsConsentGranted(granted: Boolean) {
        analyticsConsent = granted
    }

    fun setAnalyticsConsentDenied(denied: Boolean) {
        analyticsConsent = !denied
    }

    fun setPersonalizedAdsConsent(granted: Boolean) {
        personalizedAdsConsent = granted
    }

    fun setNonPersonalizedAdsConsent(nonPersonalized: Boolean) {
        personalizedAdsConsent = !nonPersonalized
    }

    fun onResume() = log("resume")
    fun logScreen(referrer: String?) = log("screen", "referrer" to referrer)
    fun trackScreenShown() = log("screen_shown")
    fun logNotificationListenerNoticeShown() = log("notification_listener_notice_shown")
    fun logReviewDialogShown() = log("review_dialog_shown")
    fun logPrimaryClicked() = log("notice_primary_clicked")
    fun logSecondaryClicked() = log("notice_secondary_clicked")
    fun logSkipClicked() = log("notice_skip_clicked")
    fun logLaterClicked() = log("notice_later_clicked")
    fun logDismissClicked() = log("notice_dismiss_clicked")
    fun logCompleteClicked() = log("notice_complete_clicked")
    fun trackNotificationListenerEnabled() = log("notification_listener_enabled")
    fun trackPowerSaveMode(isPowerSaveMode: Boolean) = log("power_save_mode", "enabled" to isPowerSaveMode)
    fun trackPowerSaveUpdated() = log("power_save_updated")
    fun trackPremiumPhotoTargetAllowed() = log("premium_photo_target_allowed")
    fun trackPremiumClicked() = log("premium_clicked")
    fun trackLaunchLine() = log("launch_line")
    fun trackPurchaseClick() = log("purchase_click")
    fun trackCheckoutClick() = log("checkout_click")
    fun trackRestoreClick() = log("restore_click")
    fun trackCancelled() = log("purchase_cancelled")
    fun trackDismissed() = log("premium_dismissed")
    fun trackPaused() = log("premium_paused")

    fun trackBlackListedBrand(brand: x5.BlackListedBrand) = log("black_listed_brand", "brand" to brand.name)
}
