/*
 * Runs after the combined fetch and defaults tasks finish: it activates what was fetched, then
 * posts the callback.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Once the fetch and the defaults are both done, activates the fetched values and calls back. */
class ConfigCompletionListener(
    private val service: ConfigService,
    private val callback: AdCallbackTask,
    private val kind: Byte,
) : OnCompleteListener<List<Task<*>>> {
    /**
     * Task results are not read, so this also runs after a failed fetch.
     */
    override fun onComplete(task: Task<List<Task<*>>>) {
        service.activate()
        callback.post()
    }
}
