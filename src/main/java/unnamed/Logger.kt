/*
 * Forwards to Timber.w, so nothing is logged unless a Timber tree is planted.
 */
package unnamed

import timber.log.Timber

/** The screens' log. */
object Logger {
    @JvmStatic
    fun warn(message: String) {
        Timber.w(message)
    }
}
