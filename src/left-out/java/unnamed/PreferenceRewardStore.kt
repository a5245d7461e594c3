/*
 * Reads and writes reward state as key-value preferences. Both loads and updates return the state
 * rebuilt by parseState, so callers always get what the store holds.
 */
package unnamed

import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first

class PreferenceRewardStore(
    val dataStore: DataSource,
) {
    suspend fun loadState(): RewardState {
        val preferences = dataStore.data.first()
        return parseState(preferences)
    }

    suspend fun updateState(state: RewardState): RewardState {
        // The returned snapshot is the one after the write, so the parsed result reflects the
        // stored values.
        val preferences = dataStore.update {
            state.toPreferences(it)
        }
        return parseState(preferences)
    }

    fun parseState(preferences: PreferenceSnapshot): RewardState {
        val expiryEpochMillis = preferences[expiryEpochMillisKey]
        val remainingMillis = preferences[remainingMillisKey]
        // Expiry exists only when both the epoch time and the remaining duration are stored; e.g.
        // an expiry time with no remaining value yields null. Boot count, elapsed realtime and
        // trusted expiry stay optional and may be null inside it.
        val expiry = if (expiryEpochMillis != null && remainingMillis != null) {
            val expiryInstant = Instant.ofEpochMilli(expiryEpochMillis)
            val remaining = remainingMillis.toDuration(DurationUnit.MILLISECONDS)
            val bootCount = preferences[checkpointBootCountKey]
            val elapsedRealtime = preferences[expiryElapsedRealtimeKey]?.toDuration(DurationUnit.MILLISECONDS)
            val trustedExpiry = preferences[trustedExpiryEpochMillisKey]?.let { Instant.ofEpochMilli(it) }
            RewardExpiry(expiryInstant, remaining, bootCount, elapsedRealtime, trustedExpiry)
        } else {
            null
        }
        // Completed wins over Pending when both flags are true; absent flags count as false,
        // giving NotRequested.
        val unlockGuideState = if (preferences[hasShownUnlockGuideKey] == true) {
            UnlockGuideState.Completed
        } else if (preferences[isUnlockGuidePendingKey] == true) {
            UnlockGuideState.Pending
        } else {
            UnlockGuideState.NotRequested
        }
        // A missing revision defaults to 0, while a stored negative value makes require throw
        // IllegalArgumentException, so parsing fails instead of returning a state.
        val revision = preferences[rewardRevisionKey] ?: 0L
        require(revision >= 0L) { "Reward revision must be non-negative" }
        // Missing counters read as 0.
        val counters = RewardAdCounters(
            preferences[rewardedAdShownCountKey] ?: 0,
            preferences[rewardGrantedCountKey] ?: 0,
        )
        return RewardState(revision, expiry, unlockGuideState, counters)
    }

    companion object {
        val expiryEpochMillisKey = PreferenceKey<Long>("expiry_epoch_millis")

        val remainingMillisKey = PreferenceKey<Long>("remaining_millis")

        val checkpointBootCountKey = PreferenceKey<Int>("checkpoint_boot_count")

        val expiryElapsedRealtimeKey = PreferenceKey<Long>("expiry_elapsed_realtime")

        val trustedExpiryEpochMillisKey = PreferenceKey<Long>("trusted_expiry_epoch_millis")

        val hasShownUnlockGuideKey = PreferenceKey<Boolean>("has_shown_unlock_guide")

        val isUnlockGuidePendingKey = PreferenceKey<Boolean>("is_unlock_guide_pending")

        val rewardRevisionKey = PreferenceKey<Long>("reward_revision")

        val rewardedAdShownCountKey = PreferenceKey<Int>("rewarded_ad_shown_count")
        val rewardGrantedCountKey = PreferenceKey<Int>("reward_granted_count")
    }
}
