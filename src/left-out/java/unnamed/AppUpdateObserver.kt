/*
 * Keeps app-update prompts in step with a lifecycle and turns update-info results into one-shot UI
 * effects. It adds itself to the update manager's listener registry in onCreate and removes itself
 * in onCleared. onResume asks the update service for fresh update info, and a successful result
 * arrives in onSuccess. onSuccess uses the configured update type, the availability value and a
 * one-hour throttle to decide whether to queue a flexible or an immediate effect, and it also sets
 * the download flag.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException

class AppUpdateObserver(
    val appUpdateManager: UpdateManager,
    pr: RewardSettings,
    val preferences: StorageRepository
) : BaseViewModel(), DefaultLifecycleObserver, OnSuccessListener<UpdateInfo> {
    /**
     * Holds the time of the last flexible prompt; it starts at 0, so the first time check always
     * passes.
     */
    val lastPromptState = MutableStateFlow(UpdatePromptState(0L))
    /**
     * The config string is lowercased, so "Flexible" also maps to 0; a null here makes onSuccess
     * do nothing at all.
     */
    val _updateType = when (pr.config.getString("updateType").lowercase()) {
        "flexible" -> 0
        "immediate" -> 1
        else -> null // 無効または未指定
    }

    val _isDownloaded = MutableStateFlow(DownloadState(false))
    val isDownloaded = _isDownloaded.asStateFlow()
    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so trySend fails only once the
     * channel is closed.
     */
    val _effect = Channel<Any>(Int.MAX_VALUE)
    /**
     * With receiveAsFlow, each effect goes to just one collector, not to every collector.
     */
    val effect = _effect.receiveAsFlow()

    override fun onCleared() {
        // Takes the manager lock before the registry lock, the same order onCreate uses.
        synchronized(appUpdateManager) {
            val registry = appUpdateManager.listenerRegistry
            synchronized(registry) {
                registry.logger.debug("unregisterListener")
                registry.listeners.remove(this)
                registry.refreshReceiver()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        synchronized(appUpdateManager) {
            val registry = appUpdateManager.listenerRegistry
            synchronized(registry) {
                registry.logger.debug("registerListener")
                registry.listeners.add(this)
                registry.refreshReceiver()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val service = appUpdateManager.service
        val packageName = appUpdateManager.context.packageName
        val connection = service.connection
        val appUpdateInfoTask: Task<UpdateInfo>
        // With no connection, the request is never posted and the result is a task that has
        // already failed.
        if (connection == null) {
            // Service not available: report error -9
            val logger = UpdateService.logger
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.prefix, "onError(%d)", args))
            }
            // Only a success listener is attached below, so this failure ends without any
            // callback.
            appUpdateInfoTask = Tasks.forException(InstallException(-9))
        } else {
            UpdateService.logger.debug("requestUpdateInfo(%s)", packageName)
            val source = TaskCompletionSource<UpdateInfo>()
            val request = ServiceRunnable(service, source, packageName, source)
            // The wrapped request runs on the connection's handler, and its outcome completes
            // source.task.
            val wrapped = ServiceRunnable(connection, source, source, request, 2.toByte())
            connection.handler().post(wrapped)
            appUpdateInfoTask = source.task
        }
        appUpdateInfoTask.addOnSuccessListener(this)
    }

    override fun onSuccess(result: UpdateInfo) {
        val updateInfo = result
        val updateType = updateInfo.immediateIntent

        // When the update type is null, availability is ignored and the download flag is also left
        // as it is.
        if (_updateType != null) {
            when (updateInfo.updateAvailability) {
                2 -> {
                    if (_updateType == 0) {
                        // A flexible prompt needs both the preference to be enabled and a non-null
                        // flexibleIntent.
                        val caution_before_use = readBoolean(preferences.prefs, "caution_before_use", false)
                        if (caution_before_use && updateInfo.flexibleIntent != null) {
                            val currentTime = System.currentTimeMillis()
                            // The limit is 3,600,000 ms; for example, a prompt at 1,000 followed
                            // by a check at 3,601,001 gives a gap of 3,600,000, which is not
                            // greater than the limit, so no prompt is sent.
                            if (currentTime - lastPromptState.value.promptedTime > 1000 * 60 * 60) { // 1時間
                                // The compare-and-set loop retries until the new timestamp is
                                // stored; the effect is sent once, after the loop.
                                do {
                                    val value = lastPromptState.value
                                } while (!lastPromptState.compareAndSet(value, UpdatePromptState(currentTime)))
                                _effect.trySend(FlexibleUpdateEffect(updateInfo))
                            }
                        }
                    } else if (_updateType == 1 && updateType != null) {
                        _effect.trySend(ImmediateUpdateEffect(updateInfo))
                    }
                }

                // For availability 3, only the immediate path applies; no flexible prompt is sent.
                3 -> {
                    if (_updateType == 1 && updateType != null) {
                        _effect.trySend(ImmediateUpdateEffect(updateInfo))
                    }
                }
            }

            // Install status 11 sets the flag to true whatever the availability is, and nothing
            // here sets it back to false.
            if (updateInfo.installStatus == 11) {
                do {
                    val value = _isDownloaded.value
                } while (!_isDownloaded.compareAndSet(value, DownloadState(true)))
            }
        }
    }


}
