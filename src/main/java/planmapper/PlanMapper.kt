package planmapper

import premiumstate.PremiumUiState
import usecase.PlanInfo

/** Longer plans rank higher; a plan the store does not sell cannot be bought. */
fun PlanInfo.toPlanUiState() = PremiumUiState.Plan(
    productId = productId,
    pkg = pkg,
    offeringId = offeringId,
    title = pkg?.product?.title ?: productId,
    price = pkg?.product?.price?.formatted.orEmpty(),
    rank = pkg?.packageType?.ordinal ?: 0,
    isCurrent = isCurrent,
    isAvailable = pkg != null,
    isRecommended = isRecommended,
)
