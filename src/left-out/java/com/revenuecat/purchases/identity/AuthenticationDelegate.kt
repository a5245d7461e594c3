package com.revenuecat.purchases.identity

import com.revenuecat.purchases.InternalRevenueCatAPI
import com.revenuecat.purchases.PurchasesError

/**
 * Receives the RevenueCat SDK's authentication callbacks.
 *
 * The delegate is held weakly, and setting a new delegate resets which access token counts as already
 * reported.
 */
@InternalRevenueCatAPI
interface AuthenticationDelegate {
    /**
     * Notifies you that the SDK has a new access token available for the current user.
     */
    fun authenticatorDidUpdateAccessToken(newAccessToken: String?) {}

    /**
     * Used to notify about errors during RevenueCat operations.
     * The error has the same [PurchasesError] format that all other RevenueCat APIs use.
     *
     * Not called while a user-initiated log-in or log-out is in flight.
     */
    fun authenticatorDidEncounterError(error: PurchasesError)
}
