/*
 * Holds the Context it was built with; declares no behavior itself.
 */
package unnamed

import android.content.Context

class StartupInitializer(val context: Context)
