/*
 * Checks this app's package name against the system's set of packages whose notification listener
 * is enabled, so any listener component of the package counts.
 */
package a6

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user has let this app read notifications (its notification listener is enabled). */
class NotificationListenerServiceHelper(private val context: Context) {

    fun isNotificationListenerEnabled(): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
}
