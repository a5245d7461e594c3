/*
 * Keeps a reward inventory whose cooldown stays consistent across the stored data, the monotonic
 * clock and the wall clock, and publishes it as a shared flow. reconcileRewards reads the store,
 * computes the remaining cooldown and writes back only when the inventory changed, retrying on
 * write conflicts. syncRewards wraps it with a fallback that starts a background retry through
 * restartSync, and activeJob keeps just the newest such job. state chains the stored data,
 * refreshTrigger and reconciliation into a single flow shared in scope.
 */
package unnamed

import com.elsavik.peepreader.line.domain.ad.reward.RewardStoreConflictException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class RewardStoreRepository(
    val dataStore: RewardStoreDataStore,
    val clock: RewardStoreClock,
    dispatcher: CoroutineDispatcher,
) {

    var job: Job? = null

    /**
     * SupervisorJob keeps one failing child, such as a sync job, from cancelling the scope's other
     * coroutines.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * One extra slot with DROP_OLDEST means an emit never suspends; triggers fired while one is
     * still pending collapse into it.
     */
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val activeJob: AtomicReference<Job?> = AtomicReference(null)

    val state = run {
        val data = dataStore.store.data
        val stored = TransformFlow(data, dataStore, 9)
        val distinctStored = FlowOperators.distinctUntilChanged(FlowSource(stored, 10))
        val mapped = MapFlow(distinctStored, 19)
        val triggered = FlowMerging.merge(TransformFlow(mapped, RewardRefreshAction(this, null), 3), refreshTrigger)
        val started = ComposedFlow(StartSignal(2, null, 12), triggered)
        val reconciled = ComposedFlow(TransformFlow(started, this, 10), RewardReconcileAction(this, null, 20), 3)
        val distinctReconciled = FlowOperators.distinctUntilChanged(FlowSource(reconciled, 11))
        FlowSharing.shareIn(
            CatchFlow(distinctReconciled, RewardFlowErrorHandler(this, null, 3), 0),
            scope,
            WhileSubscribedStart(5000L, 0L),
            1
        )
    }

    /**
     * Recomputes the remaining cooldown from the stored inventory and persists the result,
     * retrying up to five times when a concurrent edit modified the stored inventory.
     */
    suspend fun reconcileRewards(): RewardState {
        var lastConflict: RewardStoreConflictException? = null
        for (attempt in 0 until 5) {
            val stored = dataStore.read()
            val now = clock.snapshot()
            val cooldown = stored.cooldown
            val resolved: RewardState
            // Without a cooldown the inventory is unchanged, so the equality check below returns
            // it without a write.
            if (cooldown == null) {
                resolved = RewardState(stored, RewardAvailable, null)
            } else {
                val bootCount = now.bootCount
                // A null current boot count never matches, so the stored monotonic deadline is
                // ignored and the cooldown is re-anchored below.
                val sameBoot = bootCount != null && cooldown.bootCount == bootCount

                // Remaining time by the monotonic clock, only valid within the same boot.
                val elapsedDeadline = cooldown.elapsedDeadline
                val elapsedRemaining =
                    if (sameBoot && elapsedDeadline != null) elapsedDeadline - now.elapsed else null

                // Remaining time by the wall clock, saturating on overflow.
                val trustedNow = now.trustedNow
                val expiresAt = cooldown.expiresAt
                val wallRemaining = if (trustedNow != null && expiresAt != null) {
                    val expiresMillis = expiresAt.toEpochMilli()
                    val nowMillis = trustedNow.toEpochMilli()
                    // subtractExact throws on overflow, and the fallback saturates by sign: an
                    // expiry at Long.MAX_VALUE ms with now at -1 gives Long.MAX_VALUE.
                    runCatching { Math.subtractExact(expiresMillis, nowMillis) }
                        .getOrElse { if (expiresMillis >= nowMillis) Long.MAX_VALUE else Long.MIN_VALUE }
                        .toDuration(DurationUnit.MILLISECONDS)
                } else {
                    null
                }

                // The smallest estimate wins, so a clock that jumps forward cannot stretch the
                // cooldown: stored 10 min, monotonic 4 min and wall 6 min give 4 min. A negative
                // value is clamped to zero.
                val remaining = listOfNotNull(cooldown.remaining, elapsedRemaining, wallRemaining)
                    .min()
                    .coerceAtLeast(Duration.ZERO)

                if (remaining == Duration.ZERO) {
                    resolved = RewardState(stored.copy(cooldown = null), RewardAvailable, null)
                } else {
                    // Outside the same boot, the cooldown is re-anchored to the current boot.
                    // Within the same boot, the monotonic deadline only moves earlier, when
                    // another estimate is shorter.
                    var updated = if (!sameBoot) {
                        cooldown.copy(
                            remaining = remaining,
                            bootCount = bootCount,
                            elapsedDeadline = if (bootCount != null) now.elapsed + remaining else null,
                        )
                    } else if (elapsedRemaining != null && remaining < elapsedRemaining) {
                        cooldown.copy(remaining = remaining, elapsedDeadline = now.elapsed + remaining)
                    } else {
                        cooldown
                    }
                    // A wall-clock expiry is added once a trusted time exists, which gives a
                    // deadline that does not depend on the boot.
                    if (updated.expiresAt == null && trustedNow != null) {
                        updated = updated.copy(remaining = remaining, expiresAt = trustedNow.plusDuration(remaining))
                    }
                    resolved = RewardState(
                        if (updated == cooldown) stored else stored.copy(cooldown = updated),
                        RewardLockedUntil(now.now.plusDuration(remaining)),
                        remaining,
                    )
                }
            }

            if (resolved.inventory == stored) {
                return resolved
            }
            // A conflict means the store changed since the read, so the loop rereads and
            // recomputes; only after five conflicts does the last one propagate.
            try {
                val written = dataStore.write(resolved.inventory)
                return RewardState(written, resolved.availability, resolved.remaining)
            } catch (e: RewardStoreConflictException) {
                lastConflict = e
            }
        }
        throw checkNotNull(lastConflict)
    }

    /**
     * Reconciles the stored rewards; on failure logs the error, schedules a new sync
     * and returns the empty state.
     */
    suspend fun syncRewards(): RewardState {
        return runCatching {
            val synced = reconcileRewards()
            // Success cancels any pending retry started by restartSync.
            activeJob.getAndSet(null)?.cancel(null)
            synced
        }.getOrElse { thrown ->
            if (thrown is CancellationException) throw thrown
            AppLogger.shared.debug(thrown)
            restartSync()
            RewardState(
                RewardInventory(0L, null, RewardRequestState.NotRequested, RewardUsage(0, 0)),
                RewardAvailable,
                null,
            )
        }
    }

    fun observeRewards(): ComposedFlow = ComposedFlow(RewardSyncOnStart(this, null, 13), state)

    fun restartSync() {
        val job = CoroutineUtils.launch(scope, null, null, RewardSyncTask(this, null, 7), 3)
        // Swapping atomically and cancelling the replaced job leaves only the newest sync
        // uncancelled.
        activeJob.getAndSet(job)?.cancel(null)
    }

}
