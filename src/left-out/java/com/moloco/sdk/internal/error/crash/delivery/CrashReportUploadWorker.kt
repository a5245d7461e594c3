/*
 * Makes one WorkManager attempt to deliver a stored crash report. It first reads the last known
 * delivery switch from shared preferences. It then passes the row id to the delivery service and
 * maps the outcome to a Result: delivered and dropped reports both end the work, and deferred
 * reports are either requeued for a later time or retried. Thrown errors and an unknown switch
 * both retry until runAttemptCount reaches 10, after which the work fails.
 */
package com.moloco.sdk.internal.error.crash.delivery

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkerParameters
import com.moloco.sdk.internal.MolocoLogger

internal class CrashReportUploadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            val rowId = inputData.getLong("crash_report_row_id", -1L)
            val eventId = inputData.getString("crash_report_event_id")
            // The value is null when the key was never written or when reading it threw.
            val configEnabled: Boolean? =
                runCatching {
                    val preferences = applicationContext.getSharedPreferences("moloco_crash_reporting", Context.MODE_PRIVATE)
                    if (preferences.contains("wm_delivery_enabled")) {
                        preferences.getBoolean("wm_delivery_enabled", false)
                    } else {
                        null
                    }
                }.getOrNull()

            when (configEnabled) {
                false -> {
                    MolocoLogger.info("CrashReportUploadWorker", "Crash report delivery disabled by last-known config \u2014 stopping")
                    // When delivery is switched off, the work fails at once with no retry.
                    return Result.failure()
                }
                null -> {
                    MolocoLogger.info("CrashReportUploadWorker", "Crash report delivery deferred \u2014 config not yet known")
                    // runAttemptCount counts earlier attempts, so the first run sees 0. The work
                    // gives up on the run where the count reaches 10.
                    return if (runAttemptCount >= 10) Result.failure() else Result.retry()
                }
                true -> Unit
            }

            // Missing ids cannot be fixed by retrying, so the work ends as a success instead of
            // looping.
            if (rowId == -1L || eventId == null) {
                return Result.success()
            }
            // Only the row id and the source tag are passed to deliver; the event id is kept for
            // rescheduling.
            when (val outcome = ServiceLocator.deliveryServiceFactory(applicationContext).deliver(rowId, "workmanager")) {
                is DeliverySuccess -> Result.success()
                is DeliveryDropped -> {
                    MolocoLogger.info("CrashReportUploadWorker", "Crash report dropped: ${outcome.reason}")
                    Result.success()
                }
                is DeliveryDeferred -> scheduleDelivery(rowId, eventId, outcome.scheduledAtMillis)
            }
        } catch (error: Throwable) {
            MolocoLogger.error("CrashReportUploadWorker", "Crash report delivery attempt failed", error)
            if (runAttemptCount >= 10) Result.failure() else Result.retry()
        }
    }

    private fun scheduleDelivery(
        rowId: Long,
        eventId: String,
        deliverAtMillis: Long?
    ): Result {
        val now = System.currentTimeMillis()
        // Only a time still in the future is requeued: a time 60000 ms ahead gives a 60000 ms
        // delay. A null or past time makes WorkManager retry this run under its backoff.
        return if (deliverAtMillis != null && deliverAtMillis > now) {
            // APPEND_OR_REPLACE puts the new request after existing work that has the same unique
            // name, or replaces that work if it failed or was cancelled. This run then returns
            // success, so it is not also retried.
            ServiceLocator.schedulerFactory(applicationContext)
                .enqueueWork(rowId, eventId, deliverAtMillis - now, ExistingWorkPolicy.APPEND_OR_REPLACE)
            Result.success()
        } else {
            Result.retry()
        }
    }
}
