/*
 * Holds a context, a clock and a dispatcher; declares no behavior.
 */
package unnamed

import android.content.Context
import java.time.Clock
import kotlinx.coroutines.CoroutineDispatcher

class SyncScheduler(val context: Context, val clock: Clock, val dispatcher: CoroutineDispatcher)
