package com.revenuecat.purchases.identity

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.InternalRevenueCatAPI
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.common.networking.TokenManager
import com.revenuecat.purchases.common.safeResume
import com.revenuecat.purchases.common.safeResumeWithException
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs user-initiated log-in and log-out flows, tracking them in the [AuthenticationReporter] and delivering
 * results on the main dispatcher.
 */
@InternalRevenueCatAPI
class Authentication(
    private val reporter: AuthenticationReporter,
    private val tokenManager: TokenManager,
    private val currentAppUserID: () -> String?,
    private val flows: IdentityFlows,
    private val customEntitlementComputation: Boolean,
    private val mainDispatch: (() -> Unit) -> Unit,
) {
    /** The log-in and log-out flows this class delegates to. */
    interface IdentityFlows {
        fun logIn(identity: Identity, callback: ReceiveCustomerInfoCallback)
        fun logOut(callback: ReceiveCustomerInfoCallback)
    }

    /**
     * Adapts a continuation to a callback: resumes with the customer info, or with a [PurchasesException]
     * on error.
     */
    private fun resuming(
        continuation: CancellableContinuation<CustomerInfo>,
    ) = object : ReceiveCustomerInfoCallback {
        override fun onError(error: PurchasesError) {
            // Errors surface as a thrown PurchasesException from awaitLogIn and awaitLogOut.
            continuation.safeResumeWithException(PurchasesException(error))
        }
        override fun onReceived(customerInfo: CustomerInfo) {
            continuation.safeResume(customerInfo)
        }
    }

    /**
     * Read the current access token for the current user.
     */
    fun getCurrentAccessToken(): String? {
        return tokenManager.currentAccessToken(currentAppUserID())
    }

    /**
     * The delegate notified about access token updates and authentication errors.
     */
    var delegate: AuthenticationDelegate?
        get() = reporter.delegate
        set(value) {
            reporter.setDelegate(value)
        }

    /**
     * Logs in with [identity], delivering the result to [callback] on the main dispatcher.
     */
    fun logIn(identity: Identity, callback: ReceiveCustomerInfoCallback) {
        // Counted before the flow starts, so background errors are held back from the delegate
        // while it runs. finishing() brings the count back down.
        reporter.userInitiatedStarted()
        flows.logIn(identity, finishing(callback))
    }

    /**
     * Logs out, delivering the result to [callback] on the main dispatcher. Not available in custom
     * entitlement computation mode.
     */
    fun logOut(callback: ReceiveCustomerInfoCallback? = null) {
        if (customEntitlementComputation) {
            val error = PurchasesError(
                PurchasesErrorCode.UnsupportedError,
                "Logging out isn't available in custom entitlement computation mode.",
            )
            // Reported on the main dispatcher like a flow result. The in-flight count is never
            // touched on this path.
            mainDispatch {
                callback?.onError(error)
            }
            return
        }

        // Counted only after the mode check, so every increment here is matched by a decrement in
        // finishing().
        reporter.userInitiatedStarted()

        flows.logOut(finishing(callback))
    }

    suspend fun awaitLogIn(identity: Identity): CustomerInfo = suspendCancellableCoroutine { continuation ->
        logIn(identity, resuming(continuation))
    }

    /**
     * In custom entitlement computation mode this throws a PurchasesException with
     * UnsupportedError.
     */
    suspend fun awaitLogOut(): CustomerInfo = suspendCancellableCoroutine { continuation ->
        logOut(resuming(continuation))
    }

    // Marks the user-initiated operation as finished, then hands the result to the callback on the main dispatcher.
    private fun finishing(callback: ReceiveCustomerInfoCallback?) = object : ReceiveCustomerInfoCallback {
        override fun onError(error: PurchasesError) {
            // The count drops as soon as the flow answers, before the callback runs on the main
            // dispatcher.
            reporter.userInitiatedFinished()
            mainDispatch { callback?.onError(error) }
        }

        override fun onReceived(customerInfo: CustomerInfo) {
            reporter.userInitiatedFinished()
            mainDispatch { callback?.onReceived(customerInfo) }
        }
    }
}
