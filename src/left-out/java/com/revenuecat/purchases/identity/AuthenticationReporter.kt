package com.revenuecat.purchases.identity

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.common.networking.TokenManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * Relays token updates and errors to an [AuthenticationDelegate] (set via [Authentication.delegate]).
 */
class AuthenticationReporter(
    // Posts work to the main thread.
    private val mainDispatch: (() -> Unit) -> Unit,
    // Returns the current app user ID.
    private val currentAppUserID: () -> String?,
    // Returns the access token for the given app user ID.
    private val currentAccessToken: (Any?) -> String?,
) {
    @Volatile private var delegateRef: WeakReference<AuthenticationDelegate>? = null

    /** Counts in-flight user-initiated operations (log-in/log-out). */
    private val userInitiatedInFlight = AtomicInteger(0)

    /** A new operation has started. */
    fun userInitiatedStarted() {
        // This is a count rather than a flag. With a log-in and a log-out overlapping, two starts
        // and one finish leave 1, so errors stay suppressed until both end.
        userInitiatedInFlight.incrementAndGet()
    }

    /** An ongoing operation has finished. */
    fun userInitiatedFinished() {
        userInitiatedInFlight.decrementAndGet()
    }

    /**
     * Whether [appUserID] is the current user.
     */
    internal fun isCurrent(appUserID: String): Boolean = appUserID == currentAppUserID()

    /*
     * Sends the current user's access token to the delegate, if a delegate is bound and the token
     * differs from the last published one.
     */
    private fun publishCurrentToken() {
        val delegate = delegate ?: return
        val token = currentAccessToken(currentAppUserID())
        val last = lastPublished
        // None never equals a Token, so the first publish after a reset always fires, even for a
        // null token. Two publishes of the same token yield one call.
        if (last !is LastPublished.Token || last.accessToken != token) {
            lastPublished = LastPublished.Token(token)
            delegate.authenticatorDidUpdateAccessToken(token)
        }
    }

    /** Publishes new access tokens for the current user and reports refresh failures. */
    fun report(update: TokenManager.TokenUpdate) {
        when (update) {
            is TokenManager.TokenUpdate.AccessToken -> {
                // Publish only if the update is for the current user.
                mainDispatch {
                    // Checked when the task runs, since the user may change after posting. The
                    // token sent is re-read for the current user, not taken from the update.
                    if (isCurrent(update.appUserID)) {
                        publishCurrentToken()
                    }
                }
            }

            is TokenManager.TokenUpdate.RefreshFailed -> {
                reportError(update.error, forAppUserID = update.appUserID)
            }
        }
    }

    /*
     * The current user changed: publish the new user's token to the delegate, if any.
     */
    fun currentUserChanged() {
        mainDispatch {
            publishCurrentToken()
        }
    }

    interface LastPublished {
        class None private constructor() : LastPublished {
            companion object {
                @JvmField
                val INSTANCE = None()
            }
        }

        class Token(val accessToken: String?) : LastPublished
    }

    /*
     * Used to debounce token calls
     */
    @Volatile
    private var lastPublished: LastPublished = LastPublished.None.INSTANCE

    /**
     * Reports [error] to the delegate on [mainDispatch], unless a user-initiated operation is in flight
     * or [forAppUserID] is no longer the current user.
     */
    fun reportError(error: PurchasesError, forAppUserID: String? = null) {
        // Read at call time, not on the main thread. Errors raised during an operation are
        // dropped, not deferred.
        if (userInitiatedInFlight.get() > 0) return
        // The lambda holds this strong reference until it runs.
        val delegate = delegate ?: return
        mainDispatch {
            if (forAppUserID != null && !isCurrent(forAppUserID)) return@mainDispatch
            delegate.authenticatorDidEncounterError(error)
        }
    }

    /** Bind or unbind the delegate via a WeakReference. */
    var delegate: AuthenticationDelegate?
        get() = delegateRef?.get()
        set(value) {
            delegateRef = value?.let { WeakReference(it) }
            // Forces the next publish to reach the new delegate even if the token is unchanged.
            lastPublished = LastPublished.None.INSTANCE
        }
}
