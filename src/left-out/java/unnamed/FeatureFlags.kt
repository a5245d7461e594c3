/*
 * Reads debug flags from the repository as a state flow that starts eagerly in a private
 * supervisor scope, and combines them with the developer-mode setting into a flow that skips
 * repeated values. The sync task is launched during construction. The flag getters return stored
 * values only while developer mode is on.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class FeatureFlags(
    val repository: DataSource,
    val settings: RewardSettings,
    dispatcher: CoroutineDispatcher,
) {
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Starts collecting at once and holds KeyValuePair(true) until the repository first emits, so
     * reading value never waits.
     */
    val debugFlags = repository.data.stateIn(scope, SharingStarted.Eagerly, KeyValuePair(true))

    val premiumStatus = settings.developerMode.asStateFlow()

    val combinedFlags = FlowOps.distinct(CombinedFlow(premiumStatus, debugFlags, FlagsCombiner(3, null, 2)))

    init {
        Coroutines.launch(scope, null, null, FlagsSyncTask(this, null, 7), 3)
    }

    suspend fun awaitSync() {
        DataEdits.edit(repository, EditTransform(2, null, 7))
    }

    val isPremium: Boolean
        get() = settings.developerMode.value

    val isNotificationDebuggingEnabled: Boolean
        get() = isPremium && ((debugFlags.value[NOTIFICATION_DEBUGGING_KEY] as Boolean?) == true)

    fun getPremiumOverride(): Boolean? {
        val raw = debugFlags.value[PREMIUM_OVERRIDE_KEY] as Boolean?
        return if (!isPremium) null else raw
    }

    companion object {
        @JvmField
        val PREMIUM_OVERRIDE_KEY = RewardKey("premium_override")
        @JvmField
        val NOTIFICATION_DEBUGGING_KEY = RewardKey("is_notification_debugging")
    }
}
