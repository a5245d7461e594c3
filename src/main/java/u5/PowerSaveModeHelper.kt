/*
 * Reads battery saver's current state from the given PowerManager, with no caching.
 */
package u5

import android.os.PowerManager

/** Battery saver can hold back the notifications this app reads. */
object PowerSaveModeHelper {

    fun isPowerSaveMode(powerManager: PowerManager): Boolean = powerManager.isPowerSaveMode
}
