/*
 * Runs one of seven small suspend bodies picked by kind. Each body casts subject and argument, or
 * the receiver for kind 2, to its own types. Kinds 0 to 5 touch connection pools, dispatchers,
 * data maps, ad view state and animation. Any other kind shows a consent form and suspends until
 * it reports a result.
 */
package unnamed

import android.app.Activity
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Several small coroutine bodies share this class; kind selects the one that runs.
class ConsentFlowCoroutine(
    private val kind: Byte,
    private var subject: Any?,
    private val flag: Boolean,
    private val argument: Any?,
    private val enabled: Boolean = false
) {

    /**
     * Kinds 1 through 5 fall through to return Unit, kind 0 returns whatever coroutineScope
     * produces, and every other kind returns the consent form result; a cast to the wrong type
     * throws ClassCastException before any work is done.
     */
    suspend fun invokeSuspend(receiver: Any?): Any? {
        when (kind.toInt()) {
            3 -> {
                val target = subject as ViewSettings
                target.connectionManager.connectionPool.useConnection(
                    false,
                    ConnectionBlock(target, flag, argument as Array<String>, null)
                )
            }

            0 -> {
                val target = subject as NotificationSettingsCoroutine
                return coroutineScope(
                    DataStoreMigrationCoroutine(flag, target, argument as Function2<*, *, *>, null)
                )
            }

            1 -> {
                val target = subject as FeatureFlags
                withContext(target.dispatcher, BlueDotRecyclerView(flag, target, argument as Boolean?, null))
            }

            2 -> {
                val target = receiver as DataMap
                // The override key is set only when all three checks pass; with enabled and
                // premium true but flag false, the key is removed instead.
                if (enabled && (argument as FeatureFlags).isPremium() && flag) {
                    target.set(FeatureFlags.premiumOverrideKey, true)
                } else {
                    target.remove(FeatureFlags.premiumOverrideKey)
                }
            }

            4 -> {
                // A failed form is logged only when flag is false and an error text exists, but
                // the updater below runs in every case.
                if (!flag) {
                    (subject as String?)?.let { error ->
                        ChatLog.i("Privacy options form error: $error")
                    }
                }
                (argument as NativeAdViewModel).updater.update()
            }

            5 -> {
                val target = subject as AdViewState
                // The target value is 1.0f when flag is true and 0.8f otherwise.
                target.animateTo(if (flag) 1.0f else 0.8f, argument as ValueConverter)
            }

            else -> {
                val target = subject as ConsentManager
                val activity = argument as Activity
                val result = try {
                    // The coroutine stays suspended until ConsentFormListener resumes the
                    // continuation or the caller cancels it.
                    suspendCancellableCoroutine<ConsentFormResult> { continuation ->
                        try {
                            ConsentUiKt.showConsentForm(activity, ConsentFormListener(continuation, 0))
                        } catch (e: Exception) {
                            ChatLog.e(e, "Consent form failed")
                            // Resuming with an error value means a failure to show the form
                            // returns a result instead of throwing.
                            continuation.resume(ConsentFormError(e.message ?: ""))
                        }
                    }
                } finally {
                    // The pending count drops only when flag is set, once the form has finished or
                    // was cancelled.
                    if (flag) {
                        target.pendingRequests--
                        target.updateState()
                    }
                }
                // Reached only when the suspension ended normally, because cancellation throws out
                // of the try after the finally block has run.
                return result
            }
        }
        return Unit
    }
}
