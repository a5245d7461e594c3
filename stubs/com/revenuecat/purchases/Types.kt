// Stand-ins for RevenueCat's value types (purchases-android): LogLevel, CacheFetchPolicy,
// EntitlementVerificationMode, VerificationResult, PeriodType, CustomerInfo, EntitlementInfos,
// EntitlementInfo, Offerings, Offering, Package, PackageType, PurchasesError and PurchaseResult.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Date

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class EntitlementVerificationMode { DISABLED, INFORMATIONAL }

enum class VerificationResult { NOT_REQUESTED, VERIFIED, FAILED, VERIFIED_ON_DEVICE }

enum class PeriodType { NORMAL, INTRO, TRIAL, PREPAID }

enum class CacheFetchPolicy {
    CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED;

    companion object {
        @JvmStatic
        fun default() = CACHED_OR_FETCHED
    }
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val willRenew: Boolean,
    val periodType: PeriodType,
    val expirationDate: Date?,
    val productIdentifier: String,
    val productPlanIdentifier: String?,
)

class EntitlementInfos(
    val all: Map<String, EntitlementInfo>,
    val verification: VerificationResult,
) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(s: String): EntitlementInfo? = all[s]
}

class CustomerInfo(
    val entitlements: EntitlementInfos,
    val originalAppUserId: String,
)

/** Longer periods come later, so a package's type orders it. */
enum class PackageType { UNKNOWN, WEEKLY, MONTHLY, TWO_MONTH, THREE_MONTH, SIX_MONTH, ANNUAL, LIFETIME }

class Package(
    val identifier: String,
    val packageType: PackageType,
    val product: StoreProduct,
    val offering: String,
)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

enum class PurchasesErrorCode { PurchaseCancelledError, PurchaseNotAllowedError, ProductNotAvailableForPurchaseError, NetworkError, UnknownError }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = underlyingErrorMessage ?: code.name
}

class PurchasesException(val error: PurchasesError) : Exception(error.message)

class PurchasesTransactionException(error: PurchasesError, val userCancelled: Boolean) :
    Exception(error.message)

class PurchaseResult(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)
