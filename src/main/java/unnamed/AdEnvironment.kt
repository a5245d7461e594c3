/*
 * Holds one Context as a read-only property and has no behaviour of its own.
 */
package unnamed

import android.content.Context

class AdEnvironment(val context: Context)
