/*
 * Immutable screen state. currentPlan is derived from plans each time it is read. create takes
 * isPaywallEnabled from Remote Config and leaves the other fields at their defaults.
 */
package premiumstate

import androidx.annotation.StringRes
import com.elsavik.peepreader.line.R
import com.revenuecat.purchases.Package
import event.Event
import p7.RemoteConfigClient

/** What the premium screen shows: the plans, the selected one, and the dialog to show. */
data class PremiumUiState(
    val isLoading: Boolean = true,
    val isBusy: Boolean = false,
    val isPaywallEnabled: Boolean = true,
    val plans: List<Plan> = emptyList(),
    val selectedPlan: Plan? = null,
    val dialog: Event<Dialog> = Event.empty(),
) {
    /** The plan the user is subscribed to, if any. */
    val currentPlan: Plan? get() = plans.firstOrNull { it.isCurrent }

    /** A plan; pkg is null for a current plan that the store no longer sells. */
    data class Plan(
        val productId: String,
        val pkg: Package?,
        val offeringId: String?,
        val title: String,
        val price: String,
        val rank: Int,
        val isCurrent: Boolean,
        val isAvailable: Boolean,
        val isRecommended: Boolean,
    )

    /**
     * The dialog is wrapped in Event, so a take with getContentIfNotHandled gets it once; Hidden,
     * Cleared, Progress and Closed carry no data.
     */
    sealed interface Dialog {
        data object Hidden : Dialog
        data object Cleared : Dialog
        data object Progress : Dialog
        data object Closed : Dialog

        /**
         * Each error carries the string resource of its message, e.g. PurchaseFailed carries
         * premium_error_purchase_failed.
         */
        sealed class Error(@StringRes val message: Int) : Dialog {
            data object PurchaseFailed : Error(R.string.premium_error_purchase_failed)
            data object RestoreFailed : Error(R.string.premium_error_restore_failed)
            data object RestoreEmpty : Error(R.string.premium_error_restore_empty)
            data object Unavailable : Error(R.string.premium_error_unavailable)
        }
    }

    companion object {
        /**
         * Reads paywallEnabled once; a later Remote Config change reaches only a state created
         * after it.
         */
        fun create(remoteConfigClient: RemoteConfigClient) =
            PremiumUiState(isPaywallEnabled = remoteConfigClient.paywallEnabled)
    }
}
