package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class LockScreenLifecycleObserver(
    val lockRepository: SyncRepository,
    val preferences: StorageRepository,
    val authStateProvider: HttpClientHolder
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Entries are simple class names, so two started instances of one class share one entry, and
     * stopping either removes it.
     */
    val activityStack = HashSet<String>()
    val exemptActivityNames: Set<String> = setOf(LOCK_ACTIVITY.substringAfterLast('.'))
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val mutex: Mutex = Mutex()
    var isLockScreenShown = false

    private fun logState(tag: String, activity: Activity) {
        Timber.d(
            "$tag: ${activity.javaClass.simpleName}, " +
            "isLockScreenShown = $isLockScreenShown, stack = $activityStack"
        )
    }

    fun logActivityStarted(activity: Activity) {
        logState("onActivityStarted", activity)
    }

    fun logActivityStopped(activity: Activity) {
        logState("onActivityStopped", activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logState("onActivityCreated", activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        logState("onActivityDestroyed", activity)
    }

    override fun onActivityPaused(activity: Activity) {
        logState("onActivityPaused", activity)
    }

    override fun onActivityResumed(activity: Activity) {
        logState("onActivityResumed", activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logState("onActivitySaveInstanceState", activity)
    }

    override fun onActivityStarted(activity: Activity) {
        logActivityStarted(activity)
        activityStack.add(activity::class.simpleName!!)
        scope.launch {
            mutex.withLock {
                if (shouldShowBiometricLock()) {
                    isLockScreenShown = true
                    // CLEAR_TOP brings an existing lock screen in the task to the top.
                    activity.startActivity(
                        Intent().setClassName(activity, LOCK_ACTIVITY)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        logActivityStopped(activity)
        activityStack.remove(activity::class.simpleName!!)
    }

    /**
     * Clearing the flag lets shouldShowBiometricLock pass its first check again on a later start.
     */
    override fun onStop(owner: LifecycleOwner) {
        Timber.d("onStop: isLockScreenShown = $isLockScreenShown, stack = $activityStack")
        isLockScreenShown = false
    }

    // True only when locking is enabled, a non-exempt activity is started and the biometric lock feature is available.
    suspend fun shouldShowBiometricLock(): Boolean {
        // While a lock screen is already marked as shown, this returns false.
        if (isLockScreenShown) return false
        // A missing "lock_enabled" key counts as disabled.
        val enabled = preferences.isLockEnabled
        if (!enabled) return false
        // If only exempt activities are started, such as LockActivity, the check fails.
        val activities = activityStack.filterNot { exemptActivityNames.contains(it) }
        if (activities.isEmpty()) return false
        // Any auth state other than ActiveAuthState returns false before features are loaded.
        if (authStateProvider.authState() !is ActiveAuthState) return false
        val features = lockRepository.loadFeatures()
        return features.contains(LockFeature.BiometricLock)
    }

    companion object {
        const val LOCK_ACTIVITY = "com.elsavik.peepreader.line.ui.lock.LockActivity"
    }
}
