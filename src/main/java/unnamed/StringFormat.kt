package unnamed

import android.util.Log
import java.util.Locale

object StringFormat {
    /** Logs the analytics event [name], lower-cased in [locale]. */
    @JvmStatic
    fun logEvent(name: String, locale: Locale, logger: UserRepository) = logger.logEvent(name.lowercase(locale))
}

/** The analytics events go to the log. */
fun UserRepository.logEvent(name: String) {
    Log.i("Analytics", name)
}
