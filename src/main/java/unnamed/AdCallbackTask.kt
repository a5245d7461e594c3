/*
 * post queues this task on the handler's looper; run then only logs the package name at debug
 * level.
 */
package unnamed

import android.content.Context
import android.os.Handler
import timber.log.Timber

/** The call back on [handler]'s looper (the main one) once Remote Config is ready. */
class AdCallbackTask(
    private val handler: Handler,
    private val context: Context,
    private val kind: Byte,
) : Runnable {
    fun post() {
        handler.post(this)
    }

    override fun run() {
        Timber.d("Remote config ready for %s", context.packageName)
    }
}
