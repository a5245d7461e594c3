/*
 * Builds WorkManager requests that run CrashReportUploadWorker for stored crash reports. Each
 * request carries the report's row id and event id, needs a connected network and backs off
 * exponentially from 30 seconds. Requests go through the persistent transport under a unique name
 * for each event id, and rescheduleStoredReports requeues every report the store returns.
 */
package com.moloco.sdk.internal.error.crash.delivery

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.data.CrashReportStore
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import java.util.concurrent.TimeUnit

internal class CrashReportScheduler(
    private val transport: PersistentTransport,
    private val crashReportStore: CrashReportStore
) : CrashReportDeliverer {
    private val timeProvider: () -> Long = { System.currentTimeMillis() }

    suspend fun rescheduleStoredReports() {
        val now = timeProvider()
        crashReportStore.loadStoredReports(now).forEach { report ->
            val delayMillis = (report.scheduledAtMillis - timeProvider()).coerceAtLeast(0L)
            // KEEP leaves an already queued request with the same name in place, so running this
            // twice adds no duplicates.
            enqueueWork(report.rowId, report.eventId, delayMillis, ExistingWorkPolicy.KEEP)
        }
    }

    override fun enqueueWork(
        rowId: Long,
        eventId: String,
        delayMillis: Long,
        policy: ExistingWorkPolicy
    ) {
        // Any failure while building or enqueueing the request is logged and swallowed, so the
        // caller never sees it.
        runCatching {
            val request = OneTimeWorkRequestBuilder<CrashReportUploadWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30_000L,
                    TimeUnit.MILLISECONDS
                )
                .apply {
                    // These keys must match the ones CrashReportUploadWorker reads.
                    setInputData(
                        workDataOf(
                            "crash_report_row_id" to rowId,
                            "crash_report_event_id" to eventId
                        )
                    )
                    // A zero delay sets no initial delay, so the work may start as soon as the
                    // network is connected.
                    if (delayMillis > 0L) setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                }.build()
            transport.enqueueUnique("moloco_crash_report_" + eventId, policy, request)
        }.onFailure { error ->
            MolocoLogger.error("CrashReportDelivery", "Failed to enqueue crash report delivery", error)
        }
    }
}
