/*
 * Runs one ad load as a suspending call. It builds an executor from the ad bytes and loader
 * fields, casts the result to AdResponse and hands it to the loader. Failures are routed back to
 * the loader through its b overloads: Z errors are reported with their own status, and anything
 * else is logged, reported with error code 2363 and failed as an internal error.
 */
package com.inmobi.media

import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.ads.network.common.model.AdResponse
import com.inmobi.media.LoadTask

class l1(
    private val adData: ByteArray,
    private val loader: n1,
) {

    companion object {
        @JvmStatic
        fun a(loader: n1, event: X) {
            loader.a(event)
        }
    }

    suspend operator fun invoke() {
        val executor: T0 = a(adData, loader.l.a, loader.i)
        try {
            // If the result is not an AdResponse, the cast throws and the Throwable branch handles
            // it.
            val response = executor.a(LoadTask(loader, 1)) as AdResponse

            // Skipped entirely when loader.i is null.
            loader.i?.let { id ->
                with(loader.l) {
                    e0.a(e, f, response, id)
                }
            }

            loader.a(response)
        } catch (e: Z) {
            when (val cause = e.b) {
                is vk -> loader.b(cause.a)
            }
            // Runs after the vk branch as well, so a vk cause is reported twice through different
            // overloads.
            loader.b(e.a, true, 0)
        } catch (t: Throwable) {
            // Unexpected failure: log, report and fail the load with an internal error
            loader.i?.a("n1", "doAdLoadWork: $t")
            Ba.a(j3(t))
            loader.b(mapOf("errorCode" to 2363.toShort()))
            loader.b(InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR), 0)
        }
    }
}
