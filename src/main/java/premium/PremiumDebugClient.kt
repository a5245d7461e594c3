/*
 * Holds one flag, off at start; enablePremium and disablePremium set it, and only this class can
 * write it.
 */
package premium

/**
 * The About screen's debug switch for a subscriber. It only records the choice: no premium check
 * reads it, so it grants nothing the subscription does not.
 */
class PremiumDebugClient {
    var isEnabled = false
        private set

    fun enablePremium() {
        isEnabled = true
    }

    fun disablePremium() {
        isEnabled = false
    }
}
