/*
 * Upload turns a bid response, its error code and the current bid token into a JSON payload, POSTs
 * it with a five-second socket timeout, and maps the HTTP status to a metric event. Each call
 * records the attempt event first, then at most one success or failure event. The config arrives
 * already resolved; in this package, BidResponseCaptureGate.checkCapture returns such a config
 * only after its enabled, URL, sampling and cap checks pass. Event names are looked up from
 * integer IDs in the companion, so the IDs and the lookup table must stay in step.
 */
package com.moloco.sdk.internal.bidresponsecapture

import com.moloco.sdk.acm.MetricEvent
import com.moloco.sdk.acm.recorder.DefaultMetricRecorder
import com.moloco.sdk.acm.recorder.MetricRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.Publisher
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.RequestTimeouts

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * POSTs a captured bid response as JSON to the upload URL of the collection config and records
 * ACM events for the attempt and its outcome.
 *
 * Failures other than cancellation are caught, logged and recorded as upload failures.
 */
internal class BidResponseUploader(
    private val httpClient: HttpClient,
    private val gate: BidResponseCaptureGate,
    private val publisher: Publisher<String?>,
) {
    /**
     * Points at the shared scope held by BidResponseUploadScope; upload itself is a suspend
     * function and runs in whichever coroutine calls it.
     */
    val scope: CoroutineScope = BidResponseUploadScope.scope

    suspend fun upload(
        config: BidResponseCollectionConfig,
        bidResponse: String,
        errorCode: Int,
        adFormatType: AdFormatType,
        acmRecorder: DefaultMetricRecorder,
    ) {
        // Recorded before the try block, so the attempt is counted even when serialization or the
        // request throws; a cancelled upload leaves an attempt with no matching outcome event.
        logEvent(acmRecorder, BID_RESPONSE_UPLOAD_ATTEMPT, adFormatType)
        try {
            // The bid token comes from the String? publisher and is sent as null when it is null
            // or blank, so both "" and "   " become null in the payload.
            val body = Json
                .encodeToString(
                    BidUploadPayload.serializer(),
                    BidUploadPayload(
                        bidResponse = bidResponse,
                        errorCode = errorCode,
                        bidToken = publisher().takeIf { !it.isNullOrBlank() },
                    ),
                )
            MolocoLogger.info(
                TAG,
                "POST bid response → ${config.uploadUrl} " +
                    "(${bidResponse.length} chars, error_code=$errorCode)",
            )
            val response = httpClient.post {
                method = HttpMethod.Post
                url(config.uploadUrl)
                setBody(body)
                contentType(ContentType.Application.Json)
                // The socket timeout of 5000 ms is applied to this request builder through the
                // RequestTimeouts helper; a timeout surfaces as an exception and lands in the
                // generic catch below.
                RequestTimeouts.setSocketTimeout(this, 5_000L)
            }
            val status = response.status.value
            MolocoLogger.info(TAG, "Bid response upload response: $status")
            // Only 2xx counts as success: 200 or 204 record success, while a returned 302, 404 or
            // 500 records failure.
            if (status in 200..299) {
                logEvent(acmRecorder, BID_RESPONSE_UPLOAD_SUCCESS, adFormatType)
            } else {
                logEvent(acmRecorder, BID_RESPONSE_UPLOAD_FAILURE, adFormatType)
            }
        } catch (ce: kotlin.coroutines.cancellation.CancellationException) {
            // Cancellation is rethrown, not reported as an upload failure.
            throw ce
        } catch (e: Exception) {
            // Catching Exception covers serialization, network and timeout errors; Throwables that
            // are not Exceptions, such as Errors, still propagate to the caller.
            MolocoLogger.error(TAG, "Bid response upload failed", e)
            logEvent(acmRecorder, BID_RESPONSE_UPLOAD_FAILURE, adFormatType)
        }
    }

    companion object {
        private const val TAG = "BidResponseUploader"

        /**
         * These IDs must match entries in logEvent's table, for example 66 maps to
         * "bid_response_upload_attempt".
         */
        private const val BID_RESPONSE_UPLOAD_ATTEMPT = 66
        private const val BID_RESPONSE_UPLOAD_SUCCESS = 67
        private const val BID_RESPONSE_UPLOAD_FAILURE = 68

        /**
         * Accepts any MetricRecorder but casts it to DefaultMetricRecorder before recording, so
         * another implementation would throw ClassCastException; an ID outside 1..71 throws
         * NullPointerException from the else branch before any event is built.
         */
        private fun logEvent(acmRecorder: MetricRecorder, eventId: Int, adFormatType: AdFormatType) {
            val eventName = when (eventId) {
                1 -> "sdk_init_attempt"
                2 -> "sdk_init_success"
                3 -> "sdk_init_failure"
                4 -> "sdk_perform_init_attempt"
                5 -> "sdk_fetch_init_attempt"
                6 -> "sdk_init_cache_read"
                7 -> "sdk_init_cache_write"
                8 -> "sdk_init_cache_clear"
                9 -> "sdk_init_failure_different_app_key"
                10 -> "create_ad"
                11 -> "load_ad_attempted"
                12 -> "load_ad_success"
                13 -> "load_ad_failed"
                14 -> "native_ad_load_attempted"
                15 -> "native_ad_load"
                16 -> "bid_token_get_request"
                17 -> "bid_token_get_response"
                18 -> "bid_token_fetch"
                19 -> "bid_token_duration_crossed_1s"
                20 -> "bid_token_duration_crossed_3s"
                21 -> "sbt_fetch"
                22 -> "sbt_cached"
                23 -> "sbt_api_fetch"
                24 -> "sbt_async_fetch"
                25 -> "bid_token_build"
                26 -> "cbt_cached"
                27 -> "show_ad_attempted"
                28 -> "show_ad_success"
                29 -> "show_ad_failed"
                30 -> "ad_clicked"
                31 -> "ad_clicked_deduped"
                32 -> "crash_detected"
                33 -> "moloco_crash_detected"
                34 -> "crash_report_sent"
                35 -> "sdk_feature_enabled"
                36 -> "moloco_anr_detected"
                37 -> "crash_reporting_internal_error"
                38 -> "webview_load_ad"
                39 -> "webview_html_ad_error"
                40 -> "webview_html_ad_retry_attempt"
                41 -> "webview_html_ad_ignored_error"
                42 -> "webview_event_handled"
                43 -> "webview_event_multiple_handlers"
                44 -> "webview_page_load_start"
                45 -> "webview_page_load_end"
                46 -> "webview_page_load_finish_callback"
                47 -> "webview_required_content_loaded"
                48 -> "store_launch_started"
                49 -> "store_launch_complete"
                50 -> "template_bridge_notify_ready_invoked"
                51 -> "template_bridge_notify_ready_completed"
                52 -> "template_bridge_view_visible_invoked"
                53 -> "template_bridge_view_visible_completed"
                54 -> "fullscreen_webview_activity_create"
                55 -> "reward_issued"
                56 -> "unknown_creative_type"
                57 -> "webview_not_available"
                58 -> "vast_show_file_not_exists"
                59 -> "software_rendering_detected"
                60 -> "exoplayer_error"
                61 -> "ad_hidden"
                62 -> "native_ad_compose_not_available"
                63 -> "fullscreen_ad_compose_not_available"
                64 -> "creative_rendering_check"
                65 -> "banner_non_html_adm"
                66 -> "bid_response_upload_attempt"
                67 -> "bid_response_upload_success"
                68 -> "bid_response_upload_failure"
                69 -> "bid_session_started"
                70 -> "bid_session_resumed"
                71 -> "bid_session_expired"
                else -> throw NullPointerException()
            }
            val event = MetricEvent(eventName)
            // The tag value is the enum entry's name in lowercase, so an entry named FOO_BAR is
            // tagged foo_bar.
            event.withTag("ad_type", adFormatType.name.lowercase())
            (acmRecorder as DefaultMetricRecorder).record(event)
        }
    }
}
