/*
 * Runs one of many suspend bodies chosen by the byte tag `kind`, where `captured`, `extra` and the
 * `invoke` receiver mean something different in each branch and are cast to the needed type on
 * entry. Most branches either collect a flow into a collector, wrap a call in logging so its
 * failure is swallowed, or update a shared `StateFlow` of state objects. The branch for tag 19
 * waits for consent readiness before it starts the two ad SDKs. A task is only usable if it was
 * built with values of the types its tag expects, since each cast fails at run time otherwise.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.elsavik.peepreader.line.R
import com.elvovia.ad.FiveAd
import com.elvovia.ad.FiveAdConfig
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import io.ktor.client.engine.ClientEngineClosedException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend blocks, selected by [kind]. [captured] and [extra] are the
 * values the block works on; blocks that have a receiver get it through [invoke].
 */
class CoroutineTask(
    private val kind: Byte,
    private val captured: Any?,
    private val extra: Any?,
) {
    /**
     * Leaves `captured` null, so this constructor only fits tags whose branch never reads
     * `captured`, such as 0, 2, 3, 5, 9, 12 and 19.
     */
    constructor(extra: Any?, kind: Byte) : this(kind, null, extra)

    /**
     * Returns `Unit` for most tags; tags 1, 10, 13, 16, 20, 21, 23 and the fallback instead return
     * whatever their inner call yields. Any tag above 28 falls to the `else` branch.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                // The migrations in `extra` are run against the receiver, which must be a
                // `MigrationApi`.
                StoreSupport.migrations.runAll(extra as List<*>, receiver as MigrationApi)
                Unit
            }
            1 -> {
                ScopeBuilders.scoped(
                    StoreRequestBlock(1, null, extra as StoreRequest, captured as StoreCore)
                )
            }
            2 -> {
                (extra as StoreCore).applyState(receiver as StoreState)
                Unit
            }
            3 -> {
                val controller = extra as SyncController
                // A `CancellationException` is rethrown so cancellation still reaches the caller;
                // any other failure is logged and reported as `SyncFailed` instead of propagating.
                runCatching { controller.source.refresh() }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        AppLog.Default.error(e)
                        controller.events.post(SyncFailed)
                    }
                Unit
            }
            4 -> {
                val owner = captured as MutationOwner
                val mutex = owner.mutex
                // The action runs under the owner's mutex at `UserInput` priority, so it is
                // ordered against other mutations on the same owner.
                ScopeRunner.runScoped(
                    PriorityMutationBlock(MutationPriority.UserInput, mutex, extra as UserAction, owner.target, null)
                )
                Unit
            }
            5 -> {
                val model = extra as CounterModel
                runCatching {
                    val source = model.source
                    (withContext(source.dispatcher, CounterQuery(source, null, 6)) as Number).toInt()
                }
                    .onSuccess { count -> model.state.update { CounterState(count) } }
                    .onFailure { AppLog.Default.error(it) }
                Unit
            }
            6 -> {
                val animator = captured as InsetsAnimator
                val insets = extra as EdgeInsets
                // All four edges are assigned before `animate()` is called, so the animation
                // starts from one complete set of insets.
                animator.left = insets.left
                animator.top = insets.top
                animator.bottom = insets.bottom
                animator.right = insets.right
                animator.animate()
                Unit
            }
            7 -> {
                (captured as InsetsAnimator).animateTo(extra as AnimationTarget)
                Unit
            }
            8 -> {
                (captured as Flow<*>).collect(RelayCollector(extra as FlowCollector<*>, 0))
                Unit
            }
            9 -> {
                (extra as Flow<*>).collect(RelayCollector(receiver as FlowCollector<*>, 1))
                Unit
            }
            10 -> {
                val engine = captured as ClientEngine
                val job = engine.coroutineContext[Job]
                // The request is refused with `ClientEngineClosedException` when the engine's
                // context has no `Job` or that job is no longer active.
                if (job == null || !job.isActive) {
                    throw ClientEngineClosedException()
                }
                engine.execute(extra as RequestData)
            }
            11 -> {
                val key = extra as ResourceKey
                val loader = captured as ResourceLoader
                val states = loader.states
                // `check` throws `IllegalStateException` if the key is already in the map, so a
                // key can't be started twice. `update` may run its lambda more than once under
                // contention, so the check repeats on each retry.
                states.update { map ->
                    check(key !in map)
                    map + (key to LoadingState(ContextJobs.jobOf(coroutineContext)))
                }
                val resource = loader.fetcher.fetch(key.source, key.index) as LoadedResource
                // The loading entry created above is replaced by the loaded resource only after
                // `fetch` returns.
                states.update { map -> map + (key to LoadedState(resource)) }
                Unit
            }
            12 -> {
                val scope = receiver as CoroutineScope
                val loader = extra as ResourceLoader
                // Requests are deduplicated and buffered, then throttled by `interval`, and each
                // one reaching `LoaderCollector` is handled in the receiver scope.
                val requests = FlowOperators.distinct(FlowAdapters.asFlow(loader.requests))
                val interval = loader.interval
                val buffered = FlowBuffers.withCapacity(requests, -1)
                BlockFlow(ThrottleBlock(buffered, null, interval))
                    .collect(LoaderCollector(loader, scope, 4))
                Unit
            }
            13 -> {
                val storage = captured as JavaDataStorage
                val editing = storage.editing
                // Blocks re-entrant edits through the `editing` flag; the check passes when the
                // flag is `false` or null.
                check(editing.get() != true) {
                    "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                }
                editing.set(true)
                try {
                    PreferenceEdits.edit(storage.dataStore, EditBlock(extra, null)) as PreferenceSnapshot
                } finally {
                    // The flag is reset in `finally`, so a failed edit doesn't leave later edits
                    // blocked.
                    editing.set(false)
                }
            }
            14 -> {
                TaskRunner.runIn(captured as TaskHost, HostBlock(extra as HostAction, null, 0))
                Unit
            }
            15 -> {
                val session = (extra as SessionHolder).session
                // The receiver event is handled while the session's lock is held.
                session.lock.runGuarded(SessionEventBlock(6, null, session, receiver as SessionEvent))
                Unit
            }
            16 -> {
                ActionLoop.run(captured as ActionOwner, extra as UserAction)
            }
            17 -> {
                val monitor = captured as StatusMonitor
                val statusFlow = FlowBuilders.fromBlock(StatusBlock(monitor, 1))
                FilteredFlow(statusFlow, 1).collect(StatusCollector(extra as StatusView, 0))
                Unit
            }
            18 -> {
                val dao = (captured as EntryRepository).dao
                // The id is accepted as any `Number` and widened to `Long` before it is handed to
                // the delete statement.
                val id = ((extra as EntryKey).id as Number).toLong()
                StoreSupport.runInDatabase((dao as EntryDaoImpl).database, false, true, EntryStatement(6, id))
                Unit
            }
            19 -> {
                val initializer = extra as AdsInitializer
                val holder = initializer.contextHolder
                // Suspends until consent readiness matches the predicate, so neither SDK is
                // initialized before that.
                FlowOperators.firstMatching(
                    StateStreams.observe(initializer.consent.readiness),
                    ReadyPredicate(2, null, 10)
                )
                // Each SDK starts in its own `runCatching`, so a failure in the first is logged
                // and the second still runs.
                runCatching {
                    val context: Context = holder.context
                    val config = FiveAdConfig(context.getString(R.string.five__app_id))
                    config.isTest = false
                    config.enableSoundByDefault(false)
                    FiveAd.initialize(context, config)
                }.onFailure { AppLog.Default.failure(it, "FiveAd initialization failed") }
                runCatching {
                    // The `AdsReadyCallback` is reached through `InitCompleteListener` once
                    // `MobileAds` reports that initialization has finished.
                    val callback = AdsReadyCallback(initializer, 21)
                    val context: Context = holder.context
                    MobileAds.initialize(
                        context,
                        InitializationConfig.Builder(context.getString(R.string.admob__app_id))
                            .setNativeValidatorDisabled()
                            .build(),
                        InitCompleteListener(callback)
                    )
                }.onFailure { AppLog.Default.failure(it, "MobileAds initialization failed") }
                Unit
            }
            20 -> {
                (captured as StateFlow<*>).collect(ForwardingCollector(extra as StateConsumer, 12))
            }
            21 -> {
                val fetcher = extra as NetworkFetcher
                val response = receiver as NetworkResponse
                // A missing body fails here with `IllegalStateException("body == null")` before
                // anything is read.
                val body = checkNotNull(response.body) { "body == null" }
                val source = fetcher.readBody(body) as FetchedSource
                // The MIME type is derived from both the fetcher's URL and the response's
                // `Content-Type` header.
                val mimeType = NetworkFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                SourceResult(source, mimeType, DataOrigin.NETWORK)
            }
            22 -> {
                (captured as InputState).mutex.mutate(MutationPriority.UserInput, extra as Function2<*, *, *>)
                Unit
            }
            23 -> {
                // The keep-alive job lives only while `receive()` is pending. It is cancelled in
                // `finally` whether `receive()` returns or throws, and the received value is the
                // result.
                val keepAlive = (receiver as CoroutineScope).launch(block = KeepAliveBlock(2, null, 7))
                try {
                    (extra as ReceiveSource).receive()
                } finally {
                    keepAlive.cancel(null)
                }
            }
            24 -> {
                val viewModel = captured as ConsentViewModel
                val client = viewModel.repository.client
                // The consent update runs on the client's dispatcher. Both outcomes then call
                // `onConsentHandled()`, but only a non-failure result opens `readyGate`.
                val result = withContext(
                    client.dispatcher,
                    ConsentUpdateBlock(17, null, client, extra as Activity)
                ) as ConsentResult
                if (result is ConsentFailure) {
                    AppLog.Default.warn("Consent update failed: " + result.message)
                    viewModel.onConsentHandled()
                } else {
                    viewModel.readyGate.open()
                    viewModel.onConsentHandled()
                }
                Unit
            }
            25 -> {
                val processor = captured as NotificationProcessor
                try {
                    // A non-null chat means a notification was removed; null only logs
                    // `onComplete`.
                    val chat = processor.canceller.cancel(extra as PostedNotification) as ChatRef?
                    if (chat != null) {
                        val counters = processor.statistics.counters
                        // The stored counter is read with a default of 0 and written back one
                        // higher, so a first removal stores 1 and a stored 4 becomes 5.
                        counters.putLong(
                            "total_auto_notification_removed_count",
                            counters.preferences().getLong("total_auto_notification_removed_count", 0L) + 1L
                        )
                        // Lowercasing with `Locale.ROOT` gives the same event name on every device
                        // locale.
                        EventTracker.track(processor.tracker, "NOTIFICATION_REMOVED".lowercase(Locale.ROOT))
                        AppLog.Default.info("Cancel local notification succeeded: $chat")
                    } else {
                        AppLog.Default.verbose("onComplete")
                    }
                } catch (e: Throwable) {
                    AppLog.Default.error(e)
                }
                Unit
            }
            26 -> {
                val chat = extra as ChatRef
                val processor = captured as NotificationProcessor
                try {
                    // Tracking and logging happen only when `markAsRead` reports `true`; errors
                    // are logged and swallowed as in tag 25.
                    if (processor.readMarker.markAsRead(chat) as Boolean) {
                        EventTracker.track(processor.tracker, "AUTO_MARK_AS_READ".lowercase(Locale.ROOT))
                        AppLog.Default.info("Mark as read chatId: " + chat.chatId + ".")
                    }
                } catch (e: Throwable) {
                    AppLog.Default.error(e)
                }
                Unit
            }
            27 -> {
                val model = extra as TimelineModel
                val sink = receiver as ResultSink
                val events = model.store.events as EventStream
                // Store events are filtered, mapped through `TimelineMapper`, deduplicated and
                // transformed in a channel flow. Each value that survives is written to the
                // receiver sink.
                val filtered = FilteredStream(EventFilter(2, null, 5), events)
                val mapped = BlockFlow(MappingBlock(8, null, filtered, TimelineMapper(model, null)))
                val distinct = FlowOperators.distinct(MappedFlow(mapped, 11))
                val transformed = ChannelFlows.channelOf(
                    TransformBlock(distinct, TimelineTransform(null, model, 5), null, 1)
                )
                transformed.collect(SinkCollector(sink, 1))
                Unit
            }
            28 -> {
                // Values from the bridge are collected into the `extra` sink, while the fallback
                // branch instead collects the bridge's `events` into a `ReceiveSource`.
                FlowAdapters.asFlow((captured as SourceBridge).values)
                    .collect(ForwardingCollector(extra as ResultSink, 15))
                Unit
            }
            else -> {
                (captured as SourceBridge).events.collect(ForwardingCollector(extra as ReceiveSource, 16))
            }
        }
    }
}
