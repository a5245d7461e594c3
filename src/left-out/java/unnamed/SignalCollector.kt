/*
 * Wraps signal collection in a span opened by cy3.a and closed by use, and rewrites any failure
 * into specific exception types. collectOnce is the default entry point and delegates to
 * collectSignalsOnce. Implementations supply instanceId and collectSignals.
 */
package unnamed

import android.content.pm.PackageManager

import java.util.concurrent.CancellationException

import ads_mobile_sdk.b11
import ads_mobile_sdk.cy3
import ads_mobile_sdk.i11
import ads_mobile_sdk.j31
import ads_mobile_sdk.s21
import ads_mobile_sdk.sy3
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.ym3
import ads_mobile_sdk.z21
import kotlinx.coroutines.TimeoutCancellationException

interface SignalCollector {
    val instanceId: z21

    @Throws(b11::class, PackageManager.NameNotFoundException::class)
    suspend fun collectSignals(): SignalResult

    suspend fun collectOnce(): SignalResult {
        return collectSignalsOnce(this)
    }

    companion object {
        suspend fun collectSignalsOnce(collector: SignalCollector): SignalResult {
            val span = cy3.a(s21.CUI_NAME_SIGNAL, emptyList<Any>(), true)
            return span.use {
                try {
                    // ym3(instanceId, 6) is stored on the object reached through cy3.a().e()
                    // before collectSignals runs.
                    cy3.a().e().t = ym3(collector.instanceId, 6)
                    val signals = collector.collectSignals()
                    if (signals is i11) sy3.a(signals, false)
                    signals
                } catch (exception: Throwable) {
                    // span.b receives every failure, including SignalError and cancellations.
                    span.b(exception)
                    if (exception is SignalError) throw exception

                    // Cancellations are not reported as failures.
                    if (exception !is TimeoutCancellationException && exception !is CancellationException) {
                        // Only failures that are not cancellations reach span.a.
                        span.a(exception)
                    }

                    // The timeout check comes first because TimeoutCancellationException is also a
                    // CancellationException; the order is timeout to j31, other cancellation to
                    // w01, w11 rethrown, and anything else wrapped in b11.
                    if (exception is TimeoutCancellationException) throw j31(exception)
                    if (exception is CancellationException) throw w01(exception)
                    if (exception is w11) throw exception
                    throw b11(exception)
                }
            }
        }
    }
}
