// Stand-ins for RevenueCat's GoogleStoreProduct, SubscriptionOptions, SubscriptionOption,
// PricingPhase and Period (purchases-android): a Play subscription product with its offers and
// their phases, as far as the app reads a free trial's length.
package com.revenuecat.purchases.models

class Period(val value: Int, val unit: Unit) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
}

class PricingPhase(val billingPeriod: Period, val price: Price)

class SubscriptionOption(val pricingPhases: List<PricingPhase>) {
    /** The phase that costs nothing, if the offer has one. */
    val freePhase: PricingPhase? get() = pricingPhases.firstOrNull { it.price.amountMicros == 0L }
}

class SubscriptionOptions(val options: List<SubscriptionOption>) {
    /** The first offer with a free phase. */
    val freeTrial: SubscriptionOption? get() = options.firstOrNull { it.freePhase != null }
}

class GoogleStoreProduct(
    id: String,
    title: String,
    price: Price,
    val subscriptionOptions: SubscriptionOptions?,
) : StoreProduct(id, title, price)
