/*
 * At startup, clears pending JobScheduler jobs whose service class matches WorkManager's
 * SystemJobService, after TimberInitializer has run. Every failure is logged through Timber
 * instead of escaping create, which returns Unit in all cases.
 */
package com.elsavik.peepreader.line.startup

import android.app.job.JobScheduler
import android.content.Context
import androidx.startup.Initializer
import unnamed.ArrayUtils
import unnamed.Comparisons
import timber.log.Timber

class WorkManagerRecoveryInitializer : Initializer<Any>
{
    override fun create (context:Context):Any
    {
        runCatching {
            // If the system service is missing, !! throws and the outer runCatching logs it as a
            // recovery failure.
            val jobScheduler = context.getSystemService ( JobScheduler::class.java )!!
            val jobs = jobScheduler.allPendingJobs

            val workManagerJobs = jobs.filter {
                job -> Comparisons.matches (
                        job.service.className,
                        "androidx.work.impl.background.systemjob.SystemJobService"
                    )
            }

            // With no matching jobs, nothing is logged.
            if ( workManagerJobs.isNotEmpty() )
            {
                Timber.i ( "Clearing %d orphaned WorkManager jobs from JobScheduler", workManagerJobs.size )
                workManagerJobs.forEach {
                        // Each cancel has its own runCatching, so a failing job is logged with its
                        // id and the remaining jobs are still cancelled.
                        job -> val result = runCatching {
                            jobScheduler.cancel ( job.id )
                            Unit
                        }
                        result.exceptionOrNull()?.let {
                            error ->  Timber.e ( error, "Failed to cancel job %d", job.id )
                        }
                }
            }
        }.exceptionOrNull()?.let {
            error -> Timber.e ( error, "WorkManager recovery failed" )
        }

        return Unit
    }

    override fun dependencies ():List<Class<out Initializer<*>>> =
        ArrayUtils.asList ( arrayOf ( TimberInitializer::class.java ) )
}
