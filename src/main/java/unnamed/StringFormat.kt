package unnamed

import java.util.Locale

object StringFormat {
    /** Logs the analytics event [name], lower-cased in [locale]. */
    @JvmStatic
    fun logEvent(name: String, locale: Locale, logger: UserRepository) = logger.logEvent(name.lowercase(locale))
}
