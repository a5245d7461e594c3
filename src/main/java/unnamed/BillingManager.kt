/*
 * Stores the latest duration recorded for each startup step.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** Keeps how long each startup step took, in milliseconds. */
class BillingManager(val configStore: ConfigStore, val analytics: AnalyticsTracker) {
    val durations = ConcurrentHashMap<StartupStep, Long>()

    fun recordDuration(step: StartupStep, millis: Long) {
        // The concurrent map lets several threads record at once; a repeated step overwrites its
        // earlier time.
        durations[step] = millis
    }
}
