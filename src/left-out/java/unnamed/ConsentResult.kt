package unnamed

/** How a consent update ended. */
sealed interface ConsentResult

data object ConsentSuccess : ConsentResult

data class ConsentFailure(val message: String) : ConsentResult
