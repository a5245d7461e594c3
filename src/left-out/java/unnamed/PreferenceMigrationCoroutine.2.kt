/*
 * Builds one suspend function object that runs one of several behaviours, picked by an integer
 * fixed at construction, and `invoke` dispatches on that integer. Each public constructor fills
 * only the fields its behaviour reads, and every other field stays null. The behaviours are:
 * applying preference migrations in sequence, running a block under a priority mutex that cancels
 * lower-priority work, launching a purchase while updating UI state and analytics, emitting the
 * animator duration scale on each settings change, removing a preloaded entry under a lock, and
 * prewarming a shared client inside a tracing span.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import com.revenuecat.purchases.PurchasesTransactionException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Suspend block with several variants, selected by [kind] through the constructor used.
 */
class PreferenceMigrationCoroutine private constructor(
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Used only by kind 0. The list is walked in order, and `cleanUps` is the caller's list, which
     * receives one task per applied migration.
     */
    private var migrations: List<PrefsMigration>? = null
    private var cleanUps: ArrayList<Any?>? = null
    /**
     * Set by the Byte constructor. `mutexTarget` is cast to `PriorityMutex` for kind 1 and to
     * `InternalPriorityMutex` for kind 2.
     */
    private var priority: MutationPriority? = null
    private var mutexTarget: Any? = null
    private var block: (suspend () -> Any?)? = null
    private var viewModel: PaywallViewModel? = null
    private var activity: Activity? = null
    /**
     * Kind 4 state: `resolver`, `uri` and `observer` drive registration, `changes` paces the
     * emissions, and `context` supplies the resolver that is read.
     */
    private var resolver: ContentResolver? = null
    private var uri: Uri? = null
    private var observer: ScaleSettingObserver? = null
    private var changes: Channel<*>? = null
    private var context: Context? = null
    private var preloadKey: ads_mobile_sdk.a83? = null
    private var registry: ads_mobile_sdk.dw2? = null
    private var adUnitId: String? = null
    private var prewarmer: ads_mobile_sdk.gr2? = null
    private var query: String? = null

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ScaleSettingObserver,
        changes: Channel<*>,
        context: Context,
    ) : this(4) {
        this.resolver = resolver
        this.uri = uri
        this.observer = observer
        this.changes = changes
        this.context = context
    }

    constructor(viewModel: PaywallViewModel, activity: Activity) : this(3) {
        this.viewModel = viewModel
        this.activity = activity
    }

    /**
     * The kind comes from the Byte, so this constructor yields kind 1 or 2. Any value other than 0
     * to 5 falls to the else branch.
     */
    constructor(priority: MutationPriority, mutex: Any?, block: suspend () -> Any?, kind: Byte) : this(kind.toInt()) {
        this.priority = priority
        this.mutexTarget = mutex
        this.block = block
    }

    constructor(migrations: List<PrefsMigration>, cleanUps: ArrayList<Any?>) : this(0) {
        this.migrations = migrations
        this.cleanUps = cleanUps
    }

    constructor(prewarmer: ads_mobile_sdk.gr2, query: String) : this(6) {
        this.prewarmer = prewarmer
        this.query = query
    }

    constructor(preloadKey: ads_mobile_sdk.a83, registry: ads_mobile_sdk.dw2, adUnitId: String) : this(5) {
        this.registry = registry
        this.adUnitId = adUnitId
        this.preloadKey = preloadKey
    }

    /**
     * The argument is cast per branch. Kinds 1 and 2 expect the caller's CoroutineScope and kind 4
     * a FlowCollector<Float>, while kinds 3, 5 and 6 ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> runMigrations(p1)
            1 -> mutateExclusive(p1 as CoroutineScope)
            2 -> mutateInternal(p1 as CoroutineScope)
            3 -> purchase()
            4 -> {
                (p1 as FlowCollector<Float>).emitAnimationScales()
                Unit
            }
            5 -> removePreloaded()
            else -> prewarm()
        }

    /** Applies every migration that asks for it, collecting a cleanup task for each one applied. */
    private suspend fun runMigrations(initialData: Any?): Any? {
        // Each migration receives the previous one's output. For example, if A and B both apply,
        // B.migrate gets A's result. If none apply, the input is returned unchanged.
        var currentData = initialData
        for (migration in migrations!!) {
            if (migration.shouldMigrate(currentData)) {
                // The cleanup task is recorded before migrate runs, so a migration that throws
                // still leaves its cleanup in the list.
                cleanUps!!.add(MigrationCleanupTask(migration, null, 1))
                currentData = migration.migrate(
                    PrefsView(migration.sharedPrefs.value, migration.keySet),
                    currentData,
                )
            }
        }
        return currentData
    }

    /** Cancels a running mutation of lower or equal priority, then runs [block] under the lock. */
    private suspend fun mutateExclusive(scope: CoroutineScope): Any? {
        val mutex = mutexTarget as PriorityMutex
        val mutation = ActiveMutation(priority!!, scope.coroutineContext[Job]!!)
        // Retries until this mutation replaces whatever is current. A strictly higher current
        // priority ends the attempt with CancellationException, while equal priority lets the
        // newcomer replace the old one and cancel it.
        while (true) {
            val current = mutex.currentMutation.get()
            if (current != null && mutation.priority < current.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (mutex.currentMutation.compareAndSet(current, mutation)) {
                // The replaced job is cancelled only after the swap succeeds, so losing a race
                // cancels nothing.
                current?.job?.cancel(null)
                break
            }
        }
        // Registration happens before waiting for the lock, so a newer, stronger caller can cancel
        // this job while it is still queued.
        return mutex.mutex.withLock {
            try {
                block!!.invoke()
            } finally {
                // Clears the slot only if it still holds this mutation. If a later one replaced
                // it, the compare fails and the newer entry stays.
                mutex.currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    private suspend fun mutateInternal(scope: CoroutineScope): Any? {
        val mutex = mutexTarget as InternalPriorityMutex
        val mutation = InternalMutation(priority!!, scope.coroutineContext[Job]!!)
        // The priority check and cancellation happen inside `tryMutateOrCancel`, and the locking
        // that follows matches kind 1.
        mutex.tryMutateOrCancel(mutation)
        return mutex.mutex.withLock {
            try {
                block!!.invoke()
            } finally {
                mutex.currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    private suspend fun purchase(): Any? {
        val model = viewModel!!
        val analytics = model.analytics
        val uiState = model.uiState
        // With no selected package, nothing is changed and Unit is returned.
        val selected = (model.packages.state.value as PackageSelection).selectedPackage() ?: return Unit
        uiState.update { it.copy(isPurchasing = true) }
        // Failures of the launch are captured rather than thrown, so the `isPurchasing` reset at
        // the end runs on both outcomes.
        val result = runCatching {
            val billing = model.billing
            withContext(billing.dispatcher, PurchaseLaunchTask(billing, selected, activity!!, null, 12))
            Unit
        }
        if (result.isSuccess) {
            // Locale.ROOT keeps the lowercased event name independent of the device language, for
            // example Turkish dotted-i rules.
            analytics.logEvent(mapOf("sku" to selected.productId), "PREMIUM_PURCHASED".lowercase(Locale.ROOT))
            uiState.update { it.copy(showPaywall = false) }
            model.refreshPremiumStatus()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            AppLog.logError(error)
            // Only transaction exceptions count as a drop-out and are reported; other errors are
            // just logged.
            if (error is PurchasesTransactionException) {
                EventLogging.logLowercase("PREMIUM_DROPPED_OUT", Locale.ROOT, analytics)
                model.reportPurchaseOutcome(PurchaseOutcome.Dropped)
                model.errorReporter.report(error)
            }
        }
        uiState.update { it.copy(isPurchasing = false) }
        return Unit
    }

    /** Emits the current animator duration scale each time the observed setting changes. */
    private suspend fun FlowCollector<Float>.emitAnimationScales() {
        val resolver = resolver!!
        val observer = observer!!
        // The observer is registered before the loop and removed in finally, so it is unregistered
        // whether the channel closes or the collector is cancelled.
        resolver.registerContentObserver(uri!!, false, observer)
        try {
            // Each received item triggers one fresh read, and the item itself is unused. The loop
            // ends when the channel closes.
            for (change in changes!!) {
                emit(
                    Settings.Global.getFloat(
                        context!!.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1.0f,
                    )
                )
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    private suspend fun removePreloaded(): Any? {
        val registry = registry!!
        val key = preloadKey!!
        val adUnitId = adUnitId!!
        if (registry.g.z0()) {
            registry.p.b(key, adUnitId)
        }
        // Lookup and removal happen under `q`'s lock. The result is false when there is no map for
        // the key or no entry for `adUnitId`, and `z` and `x` run only after a removal, outside
        // the lock.
        val entry = registry.q.withLock {
            registry.a(key)?.remove(adUnitId) as ads_mobile_sdk.k6?
        }
        if (entry == null) {
            return false
        }
        entry.z()
        registry.x()
        return true
    }

    private suspend fun prewarm(): Any? {
        val prewarmer = prewarmer!!
        val tracer = prewarmer.e
        val cuiName = ads_mobile_sdk.s21.CUI_NAME_PLAY_PREWARM
        val query = query!!
        val attributes = EmptyTraceAttributes
        val factory = ads_mobile_sdk.fy3(
            ads_mobile_sdk.e33(),
            ads_mobile_sdk.aq1(),
            ads_mobile_sdk.d63(),
            ads_mobile_sdk.lc(),
        )
        // The span is taken from `cy3` when `cy3.b().a` is non-null; otherwise it is built from
        // the tracer and the factory.
        val span = if (ads_mobile_sdk.cy3.b().a != null) {
            ads_mobile_sdk.cy3.a(cuiName, attributes, true)
        } else {
            ads_mobile_sdk.xa3.a(tracer, cuiName, attributes, factory)
        }
        span.use {
            try {
                prewarmer.f.withLock {
                    // Under `f`'s lock, `h` is created on the first call and reused afterwards.
                    // The application context is preferred, with a fallback to the context itself
                    // when that is null.
                    var client = prewarmer.h
                    if (client == null) {
                        val appContext = prewarmer.d.a
                        client = ads_mobile_sdk.wo(
                            ads_mobile_sdk.zw2(appContext.applicationContext ?: appContext),
                            2,
                        )
                        prewarmer.h = client
                    }
                    prewarmer.g = SystemClock.elapsedRealtime()
                    val request = ads_mobile_sdk.at2()
                    // An empty query leaves the request list empty.
                    if (query.length > 0) {
                        request.a.add(query)
                    }
                    client.a(ads_mobile_sdk.at2(request))
                    // The previous job in `i` is cancelled before a new one is launched, so this
                    // path keeps at most one running per prewarmer.
                    prewarmer.i?.cancel(null)
                    prewarmer.i = prewarmer.a.launch(block = PrewarmRefreshTask(prewarmer, null, 13))
                }
            } catch (e: Throwable) {
                span.b(e)
                if (e is PropagatingException) {
                    throw e
                }
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    span.a(e)
                }
                if (e is TimeoutCancellationException) {
                    throw ads_mobile_sdk.j31(e)
                }
                if (e is CancellationException) {
                    throw ads_mobile_sdk.w01(e)
                }
                if (e is ads_mobile_sdk.w11) {
                    throw e
                }
                // Any other failure is wrapped in `b11` before being rethrown.
                throw ads_mobile_sdk.b11(e)
            }
        }
        return Unit
    }
}
