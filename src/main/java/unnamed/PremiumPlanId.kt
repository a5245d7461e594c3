package unnamed

/** A subscribed plan: "product:plan" when the store names a plan, else the product id alone. */
data class PremiumPlanId(@JvmField val value: String)
