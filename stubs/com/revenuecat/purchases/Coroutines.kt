// Stand-in for RevenueCat's coroutine and lambda extensions (purchases-android): awaitCustomerInfo,
// awaitOfferings, awaitPurchase and restorePurchasesWith, over the stand-in Purchases.
package com.revenuecat.purchases

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun Purchases.awaitCustomerInfo(
    fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.default(),
): CustomerInfo = suspendCoroutine { cont ->
    getCustomerInfo(fetchPolicy, { cont.resumeWithException(PurchasesException(it)) }, { cont.resume(it) })
}

suspend fun Purchases.awaitOfferings(): Offerings = suspendCoroutine { cont ->
    getOfferings({ cont.resumeWithException(PurchasesException(it)) }, { cont.resume(it) })
}

suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult =
    suspendCoroutine { cont ->
        purchase(
            purchaseParams,
            { error, userCancelled -> cont.resumeWithException(PurchasesTransactionException(error, userCancelled)) },
            { transaction, info -> cont.resume(PurchaseResult(transaction, info)) },
        )
    }

fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit,
) {
    restorePurchases(onError, onSuccess)
}
