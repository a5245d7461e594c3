/*
 * Closed set of reasons a dimension snapshot can fail, each with a readable message built from its
 * fields, so callers can match a provider failure, a duplicated path or a mid-collection user
 * switch.
 */
package com.revenuecat.purchases.common.localrules

internal sealed class RulesDimensionResolutionException(
    message: String,
) : Exception(message) {

    data class ProviderFailed(
        val providerName: String,
        val reason: String,
    ) : RulesDimensionResolutionException("dimension provider '$providerName' failed: $reason")

    data class ConflictingDimension(
        val path: String,
    ) : RulesDimensionResolutionException("two dimension sources supplied '$path'")

    class AppUserChanged :
        RulesDimensionResolutionException("the app user changed while dimensions were being collected")
}
