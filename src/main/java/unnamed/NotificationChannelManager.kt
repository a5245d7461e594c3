/*
 * Holds only the given Context and declares no methods.
 */
package unnamed

import android.content.Context

class NotificationChannelManager(val context: Context)
