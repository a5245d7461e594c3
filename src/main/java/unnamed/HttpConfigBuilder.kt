/*
 * Mutable holder of a context, read once by the HttpConfig constructor.
 */
package unnamed

import android.content.Context

class HttpConfigBuilder {
    @JvmField
    var context: Context? = null
}
