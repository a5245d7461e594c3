package com.moloco.sdk.internal.bidresponsecapture

import ads_mobile_sdk.l2
import ads_mobile_sdk.pn2
import ads_mobile_sdk.uh3

import com.moloco.sdk.acm.recorder.DefaultMetricRecorder
import com.moloco.sdk.publisher.AdFormatType

import unnamed.ig2

/**
 * Uploads one captured bid response with the given collection config.
 */
internal suspend fun captureBidResponse(
    uploader: BidResponseUploader,
    config: BidResponseCollectionConfig,
    bidResponse: String,
    errorCode: Int,
    adFormatType: AdFormatType,
    acmRecorder: DefaultMetricRecorder,
) {
    // Errors raised while posting are caught and recorded inside upload rather than thrown.
    // Cancellation still reaches the caller.
    uploader.upload(
        config = config,
        bidResponse = bidResponse,
        errorCode = errorCode,
        adFormatType = adFormatType,
        acmRecorder = acmRecorder,
    )
}

/**
 * Runs the list through the session's processor and hands the result to the session's handler,
 * together with [params] when they are present.
 */
internal suspend fun renderBidList(
    session: pn2,
    bidList: ArrayList<*>,
    adRequest: uh3,
    params: l2?,
    errorCode: Int,
    bidResponse: String?,
) {
    with(session) {
        // The list is processed with the error code and raw response before it is handed on. The
        // last argument is a fixed ig2(0L).
        val finalBids = h.a(
            bidList,
            adRequest,
            params,
            errorCode,
            bidResponse,
            ig2(0L),
        )
        // Only a non-null params selects the handler overload that also takes adRequest.b.b.
        if (params != null) {
            i.handleWithParams(finalBids, params, adRequest.b.b)
        } else {
            i.handle(finalBids)
        }
    }
}
