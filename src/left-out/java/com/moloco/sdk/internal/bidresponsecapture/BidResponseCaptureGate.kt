package com.moloco.sdk.internal.bidresponsecapture

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Publisher

import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/**
 * Decides whether a captured bid response should be uploaded, honoring the collection config
 * from the init response (enabled flag, upload URL, sample rate and upload cap).
 */
internal class BidResponseCaptureGate(
    private val publisher: Publisher<BidResponseCollectionConfig>,
) {
    // Draw compared against the config's sample rate.
    private val randomDraw: () -> Double = { Random.nextDouble() }

    /**
     * Only ever incremented, so the cap counts every upload this gate has allowed over its whole
     * lifetime.
     */
    private val capturedCount = AtomicInteger(0)

    /**
     * @return the collection config to upload with if every gate passes, null otherwise.
     */
    fun checkCapture(bidResponse: String): BidResponseCollectionConfig? {
        if (bidResponse.isBlank()) {
            logSkip("no raw bid response captured")
            return null
        }
        val config = publisher()
        if (!config.enabled) {
            logSkip("disabled; init response had no bid_response_collection_config")
            return null
        }
        if (config.uploadUrl.isBlank()) {
            logSkip("enabled but upload_url is blank")
            return null
        }
        // The draw falls in [0, 1), so a sample rate of 0 skips every response, 1.0 passes every
        // one, and 0.25 passes about a quarter.
        val draw = randomDraw()
        if (draw >= config.sampleRate) {
            logSkip("sampled out (draw=$draw, sample_rate=${config.sampleRate})")
            return null
        }
        // The cap is claimed last, so responses skipped by an earlier check never use up a slot.
        if (!claimCap(config.cap)) {
            logSkip("cap of ${config.cap} reached")
            return null
        }
        return config
    }

    /**
     * Retries until it claims a slot, so concurrent callers can never push the count past the cap.
     * A cap of 0 or less always returns false.
     */
    private fun claimCap(cap: Int): Boolean {
        while (true) {
            val current = capturedCount.get()
            if (current >= cap) return false
            if (capturedCount.compareAndSet(current, current + 1)) return true
        }
    }

    companion object {
        private fun logSkip(reason: String) {
            MolocoLogger.debug("BidResponseCaptureGate", "Skipping bid response upload: $reason")
        }
    }
}
