/*
 * RewardedAdShowCoroutine shows one preloaded rewarded ad and suspends until a result arrives. It
 * first checks the event logger's gate, then polls an ad for manager.adUnitId from
 * RewardedAdPreloader, setting the status to Unavailable if either step fails. The continuation
 * goes to RewardedAdEventCallback together with the shared earned and fired flags, and
 * RewardEarnedListener sets earned. The finally block clears the callback and destroys the ad
 * whether the call is resumed, throws or is cancelled.
 */
package unnamed

import android.app.Activity
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class RewardedAdShowCoroutine(
    val manager: AdManager,
    val request: AdRequest2,
    val activity: Activity,
) : suspend (CoroutineScope) -> AdShowResult {
    override suspend fun invoke(scope: CoroutineScope): AdShowResult {
        val status = manager.statusFlow
        if (!manager.eventLogger.check().allowed) {
            status.value = AdStatus.Unavailable
            return AdShowResult.None
        }
        val ad = RewardedAdPreloader.pollAd(manager.adUnitId) ?: run {
            status.value = AdStatus.Unavailable
            manager.settings.log(request, "unknown")
            return AdShowResult.None
        }
        manager.updateStatus(AdStatus.Unknown)
        val adapterName = AdManager.resolveAdapterName(ad.responseInfo)
        return try {
            suspendCancellableCoroutine { cont ->
                val earned = AtomicBoolean(false)
                val fired = AtomicBoolean(false)
                ad.adEventCallback = RewardedAdEventCallback(manager, request, adapterName, earned, fired, cont)
                ad.show(activity, RewardEarnedListener(earned))
            }
        } finally {
            ad.adEventCallback = null
            ad.destroy()
        }
    }

    companion object {
        /// Resumes the continuation only for the first result that arrives.
        @JvmStatic
        fun tryResume(fired: AtomicBoolean, cont: CancellableContinuation<AdShowResult>, result: AdShowResult): Boolean {
            // Only the first caller wins the compareAndSet and gets true. When the continuation is
            // no longer active, fired is still set and the result is dropped.
            val ok = fired.compareAndSet(false, true)
            if (ok && cont.isActive) cont.resumeWith(Result.success(result))
            return ok
        }
    }
}
