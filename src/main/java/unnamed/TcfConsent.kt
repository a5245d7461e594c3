package unnamed

/** The consents read from the TCF strings, as they are handed to Firebase. */
data class TcfConsent(
    val analytics: Boolean,
    val adStorage: Boolean,
    val adUserData: Boolean,
    val adPersonalization: Boolean,
)
