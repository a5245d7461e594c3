/*
 * Wraps a privacy options consent form as a suspend call. runPending first raises the manager's
 * pending count and marks the state Pending, then shows the form on the main dispatcher.
 * showPrivacyOptionsForm suspends until the form callback resumes it, then always restores the
 * count and refreshes the state.
 */
package unnamed

import android.app.Activity
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PrivacyOptionsFormJob(
    private val consentManager: ConsentManager,
    private val activity: Activity
) {

    suspend fun showPrivacyOptionsForm(): PrivacyResult {
        val result = try {
            suspendCancellableCoroutine<PrivacyResult> { cont ->
                try {
                    requestConsentInfo(activity, ConsentFormCallback(cont, 1))
                } catch (ex: Exception) {
                    ConsentLog.e(ex, "Privacy options form failed")
                    // Covers exceptions thrown while starting the request: the coroutine resumes
                    // with Failure, using an empty message when the exception has none.
                    cont.resume(PrivacyResult.Failure(ex.message ?: ""))
                }
            }
        } finally {
            // Pairs with the increment in runPending; it runs after the form finishes, whether it
            // reported success or failure, or was cancelled.
            consentManager.pendingFormCount--
            consentManager.refreshState()
        }
        return result
    }

    suspend fun runPending(): PrivacyResult {
        consentManager.pendingFormCount++
        consentManager.updateState(PermissionState.Pending)

        return withContext(Dispatchers.Main) { showPrivacyOptionsForm() }
    }

    suspend fun runRequest() = consentManager.requestConsent(activity)
}
