package unnamed

/** How the app came to refresh entitlements: a fresh start, a restart, or a return to the foreground. */
enum class PurchaseJourneyState {
    Fresh,
    Restart,
    Foreground,
}
