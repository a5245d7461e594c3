/*
 * Asks the view model's repository for a native ad and turns the result into events: success marks
 * the placement loaded and emits NativeAdLoaded unless already handled, a retry records the
 * request first, and a cancellation emits its own event.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Loads a native ad through the view model's repository and reports the outcome as UI events.
 */
class LoadNativeAdCoroutine(
    private val viewModel: NativeAdViewModel,
    private val activity: Activity,
    private val request: AdRequestParams,
    private val delayMillis: Long,
    private val placement: AdPlacement,
) {
    suspend fun run() {
        val state = viewModel.uiState
        val events = viewModel.events
        try {
            val repository = viewModel.repository

            val result = repository.loadNativeAd(
                activity,
                request,
                delayMillis
            )

            when (result) {
                is AdLoadSuccess -> {
                    viewModel.onAdLoaded(placement)
                    if (!result.handled) {
                        events.emit(NativeAdLoaded(result.ad.wrap()))
                    }

                }

                AdLoadResult.Retry -> {
                    viewModel.retryTracker.track(request)

                    events.emit(
                        NativeAdRetry
                    )
                    // The finally block still updates the state on this early return.
                    return
                }

                // A failure emits nothing.
                AdLoadResult.Failed -> {
                }

                AdLoadResult.Cancelled -> {
                    events.emit(
                        NativeAdCancelled
                    )
                }
            }

        } catch (c: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of being logged like other
            // errors.
            throw c
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        } finally {
            // Runs on every exit: success, failure, retry return, logged error or cancellation.
            state.update { it.copy() }
        }
    }

}
