/*
 * Copies the builder's context; if the context was never set, requireNotNull throws
 * IllegalArgumentException.
 */
package unnamed

import android.content.Context

/** Built from HttpConfigBuilder; keeps the application context it was given. */
class HttpConfig(builder: HttpConfigBuilder) {
    val context: Context = requireNotNull(builder.context)
}
