package usecase

import com.revenuecat.purchases.Package
import unnamed.PurchaseManager

/** A plan the premium screen lists: a package of an offering, or a subscribed product. */
class PlanInfo(
    val productId: String,
    val pkg: Package?,
    val offeringId: String?,
    val isCurrent: Boolean,
    val isRecommended: Boolean,
)

/**
 * The packages of every offering, those of the current offering recommended, marked current where
 * the user subscribes to their product; subscribed products no offering sells come last.
 */
class GetPlanListUseCase(private val purchaseManager: PurchaseManager) {

    suspend operator fun invoke(): List<PlanInfo> {
        val offerings = purchaseManager.fetchOfferings()
        val subscribed = purchaseManager.getActiveSubscriptions(false).map { it.premiumPlanId.value }
        val plans = offerings.all.values.flatMap { offering ->
            offering.availablePackages.map {
                PlanInfo(
                    it.product.id,
                    it,
                    offering.identifier,
                    it.product.id in subscribed,
                    offering.identifier == offerings.current?.identifier,
                )
            }
        }
        return plans + subscribed.filter { id -> plans.none { it.productId == id } }
            .map { PlanInfo(it, null, null, isCurrent = true, isRecommended = false) }
    }
}
