// Stand-in for RevenueCat's PurchaseParams and its Builder (purchases-android).
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreReplacementMode

class PurchaseParams(builder: Builder) {
    val activity: Activity = builder.activity
    val packageToPurchase: Package = builder.packageToPurchase
    val oldProductId: String? = builder.oldProductId
    val replacementMode: StoreReplacementMode = builder.replacementMode

    open class Builder(val activity: Activity, val packageToPurchase: Package) {
        var oldProductId: String? = null
        var replacementMode = StoreReplacementMode.WITHOUT_PRORATION

        fun oldProductId(oldProductId: String) = apply { this.oldProductId = oldProductId }

        fun replacementMode(mode: StoreReplacementMode) = apply { this.replacementMode = mode }

        fun build() = PurchaseParams(this)
    }
}
