// Stand-in for the ad SDK's ad server, which cannot be had here: its settings name the group and
// unit pairs that it serves. A request for one of them fills (the ad is a blank view); any other
// gets no fill. The answer comes on the main thread, as the SDK's listeners expect.
package jp.lorlevik.fluctsdk

import android.os.Handler
import android.os.Looper

object LorlevikAdService {
    private val units = mutableSetOf<Pair<String, String>>()

    /** Makes the server serve the unit. */
    @JvmStatic
    fun addUnit(groupId: String, unitId: String) {
        synchronized(units) { units.add(groupId to unitId) }
    }

    internal fun request(groupId: String, unitId: String, filled: () -> Unit, noFill: (LorlevikErrorCode) -> Unit) {
        val fills = synchronized(units) { (groupId to unitId) in units }
        Handler(Looper.getMainLooper()).post { if (fills) filled() else noFill(LorlevikErrorCode.NO_ADS) }
    }
}
