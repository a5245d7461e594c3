/*
 * Shows the consent client's UI for an activity on that client's dispatcher and logs failures.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class ActivityLauncher(val repository: ConsentManager) : ViewModelBase() {
    suspend fun launchAndAwait(activity: Activity) {
        runCatching {
            val client = repository.client
            withContext(client.dispatcher) { client.present(activity) }
        }.onFailure {
            // Rethrowing cancellation lets the caller's coroutine stop instead of logging the
            // cancel as an error.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
    }
}
