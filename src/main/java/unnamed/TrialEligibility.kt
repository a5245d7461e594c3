package unnamed

import com.revenuecat.purchases.models.GoogleStoreProduct
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * The longest free trial, in days, among the current offering's Play products; null when
 * [purchased] is set (the offerings are then not fetched), on failure, or when none has a free
 * trial.
 */
suspend fun SubscriptionFlowProvider.freeTrialDays(purchased: Boolean): Int? {
    if (purchased) return null
    return try {
        source.fetchOfferings().current?.availablePackages?.mapNotNull { p ->
            (p.product as? GoogleStoreProduct)?.subscriptionOptions?.freeTrial?.freePhase?.billingPeriod
                ?.let { SubscriptionFlowProvider.periodToDays(it) }
        }?.maxOrNull()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Failed to fetch offerings for trial eligibility check")
        null
    }
}
