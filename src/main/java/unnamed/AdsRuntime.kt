/*
 * Gives one process-wide runtime whose handler queues work on a single background thread that is
 * already started.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread

/** The ads' own thread: work posted to [executor] runs off the main thread, in order. */
class AdsRuntime private constructor() {
    val executor: Handler = Handler(HandlerThread("ads-init").apply { start() }.looper)

    companion object {
        // Created on first access, so the thread starts only then.
        val instance: AdsRuntime by lazy { AdsRuntime() }
    }
}
