// Stand-in for RevenueCat's PurchasesConfiguration and its Builder (purchases-android).
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID
    val verificationMode: EntitlementVerificationMode = builder.verificationMode
    val showInAppMessagesAutomatically: Boolean = builder.showInAppMessagesAutomatically
    /** The packages the stand-in store sells; the first package's offering is the current one. */
    val catalogue: List<Package> = builder.catalogue

    open class Builder(val context: Context, val apiKey: String) {
        var appUserID: String? = null
        var verificationMode = EntitlementVerificationMode.DISABLED
        var showInAppMessagesAutomatically = true
        var catalogue: List<Package> = emptyList()

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun entitlementVerificationMode(mode: EntitlementVerificationMode) =
            apply { this.verificationMode = mode }

        fun showInAppMessagesAutomatically(show: Boolean) =
            apply { this.showInAppMessagesAutomatically = show }

        fun catalogue(packages: List<Package>) = apply { this.catalogue = packages }

        fun build() = PurchasesConfiguration(this)
    }
}
