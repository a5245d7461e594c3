/*
 * Runs one of five coroutine bodies, chosen by the variant byte fixed at construction. Variant 0
 * collects one flow from an array into a shared channel. Variant 1 builds a combined feed flow and
 * emits it into a sink. Variant 2 moves a picture-in-picture container to a target position,
 * retrying each frame until the container has a size. Variant 3 passes a bundle and name to it0.a,
 * and variant 4 launches one job per index and awaits them all. The runtime calls invoke, which
 * uses create to copy the block with its receiver and then runs invokeSuspend; the started flag
 * separates the first entry from a resumption after suspending.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.libraries.ads.mobile.sdk.pip.PictureInPictureAdPosition
import ads_mobile_sdk.b11
import ads_mobile_sdk.cy3
import ads_mobile_sdk.it0
import ads_mobile_sdk.j31
import ads_mobile_sdk.n42
import ads_mobile_sdk.nt0
import ads_mobile_sdk.pq2
import ads_mobile_sdk.r42
import ads_mobile_sdk.s21
import ads_mobile_sdk.sq2
import ads_mobile_sdk.vx3
import ads_mobile_sdk.w01
import ads_mobile_sdk.w11
import ads_mobile_sdk.xa3
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Suspend block that runs one of several coroutine bodies, selected by [variant].
 */
class AdPresenterCoroutine : CoroutineBlock, TwoArgFunction {

    /**
     * False on first entry; each body sets it just before a suspending call, so a resumed
     * invokeSuspend skips setup and only checks the incoming result.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Picks the body in create, invoke and invokeSuspend; 0 and 3 come only from the general
     * constructor, and 1, 2 and 4 come from the typed constructors.
     */
    @JvmField
    val variant: Byte

    /**
     * AtomicInteger counter for 0, Dependencies for 1, pq2 for 2, Bundle for 3, ProfileList for 4.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    var index: Int = 0

    /**
     * UpdateChannel for 0, ObservableState for 1, target position for 2, name string for 3, r42
     * for 4.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var scope: Any? = null

    /**
     * General form used by create for variants 0 and 3; the arity 2 passed to super matches the
     * two-argument invoke.
     */
    constructor(
        scope: Any?,
        index: Int,
        firstArg: Any?,
        secondArg: Any?,
        completion: CoroutineContinuation?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        this.scope = scope
        this.index = index
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Variant 1; scope stays null here and create later sets it to the receiving FlowSink.
     */
    constructor(
        dependencies: Dependencies,
        state: ObservableState,
        index: Int,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.variant = 1
        this.firstArg = dependencies
        this.secondArg = state
        this.index = index
    }

    /**
     * Variant 2; index starts at 0 and serves as the retry counter while the container has no
     * usable size.
     */
    constructor(
        container: sq2,
        presenter: pq2,
        position: PictureInPictureAdPosition,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.variant = 2
        this.scope = container
        this.firstArg = presenter
        this.secondArg = position
    }

    /**
     * Variant 4; index is the number of jobs to launch, not a position.
     */
    constructor(
        index: Int,
        profiles: r42,
        profileList: ProfileList,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.variant = 4
        this.firstArg = profileList
        this.index = index
        this.secondArg = profiles
    }

    /**
     * Returns a fresh instance with the same arguments for every call, so one block can run more
     * than once; variants 1 and 4 store the receiver value in scope, while 0, 2 and 3 keep their
     * original scope and ignore value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val variant = this.variant
        val second = this.secondArg
        val first = this.firstArg
        when (variant.toInt()) {
            0 -> return AdPresenterCoroutine(
                scope as Array<DataFlow>,
                index,
                first as AtomicInteger,
                second as UpdateChannel,
                completion,
                0.toByte()
            )
            1 -> {
                val next = AdPresenterCoroutine(first as Dependencies, second as ObservableState, index, completion)
                next.scope = value
                return next
            }
            2 -> return AdPresenterCoroutine(
                scope as sq2,
                first as pq2,
                second as PictureInPictureAdPosition,
                completion
            )
            3 -> return AdPresenterCoroutine(
                scope as nt0,
                index,
                first as Bundle,
                second as String,
                completion,
                3.toByte()
            )
            else -> {
                val profileList = first as ProfileList
                val next = AdPresenterCoroutine(index, second as r42, profileList, completion)
                next.scope = value
                return next
            }
        }
    }

    /**
     * Casts the receiver to the type its variant expects, then starts the copy with Unit as the
     * initial result; the return is COROUTINE_SUSPENDED or whatever the body returns.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        return when (variant.toInt()) {
            0 -> (create(receiver as TaskScope, completion as CoroutineContinuation) as AdPresenterCoroutine)
                .invokeSuspend(unit)
            1 -> (create(receiver as FlowSink, completion as CoroutineContinuation) as AdPresenterCoroutine)
                .invokeSuspend(unit)
            2 -> (create(receiver as TaskScope, completion as CoroutineContinuation) as AdPresenterCoroutine)
                .invokeSuspend(unit)
            3 -> (create(receiver as TaskScope, completion as CoroutineContinuation) as AdPresenterCoroutine)
                .invokeSuspend(unit)
            else -> (create(receiver as Renderable, completion as CoroutineContinuation) as AdPresenterCoroutine)
                .invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        when (variant.toInt()) {
            // Variant 0: one of several parallel collectors that share a counter and one channel.
            0 -> {
                val remaining = firstArg as AtomicInteger
                val channel = secondArg as UpdateChannel
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val started = this.started
                var failure: Throwable? = null
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineSupport.throwOnFailure(result)
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    // On first entry a failed result is thrown here, before the try block, so the
                    // counter is not decremented on this path.
                    CoroutineSupport.throwOnFailure(result)
                    try {
                        val flows = scope as Array<DataFlow>
                        val index = this.index
                        // index picks this collector's flow; a bad index throws inside the try and
                        // is kept as the failure, so the counter still counts down.
                        val flow = flows[index]
                        val collector = IndexedCollector(channel, index, 0.toByte())
                        // Set before collecting so that when collect resumes, control takes the
                        // started branch.
                        this.started = true
                        if (flow.collect(collector, this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // The last flow to finish closes the shared channel
                if (remaining.decrementAndGet() == 0) {
                    channel.finish(null)
                }
                // The failure is rethrown only after the countdown, so a failing flow still counts
                // as finished and cannot leave the channel open.
                if (failure != null) {
                    throw failure
                }
                return UnitValue.instance
            }
            1 -> {
                // Default mode; only a native_ad_size setting of mixed or large changes it.
                var sizeMode = ResponseInfoMode.Integrated
                val dependencies = firstArg as Dependencies
                val settings = dependencies.settings as RewardSettings
                val sink = scope as FlowSink
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // The nested checks assign each candidate brand before testing the next name,
                    // so when a later check is skipped the earlier candidate stays; a brand
                    // matching no name ends as null, and one extra name maps to the same singleton
                    // as the last name.
                    val rawBrand = Build.BRAND
                    val locale = Locale.ROOT
                    val brandName = rawBrand.lowercase(locale)
                    var brand: DeviceBrand? = AsusBrand.instance
                    // Lowercasing with Locale.ROOT keeps the comparison from depending on the
                    // device's default locale.
                    if (brandName != "ASUS".lowercase(locale)) {
                        brand = HuaweiBrand.instance
                        if (brandName != "HUAWEI".lowercase(locale)) {
                            brand = OppoBrand.instance
                            if (brandName != "OPPO".lowercase(locale)) {
                                brand = SamsungBrand.instance
                                if (brandName != "Samsung".lowercase(locale)) {
                                    brand = SonyBrand.instance
                                    if (brandName != "Sony".lowercase(locale)) {
                                        val xiaomi = XiaomiBrand.instance
                                        if (brandName != "Xiaomi".lowercase(locale)) {
                                            // Docomo devices with an "SO" model prefix keep the Sony brand
                                            val isDocomoSony = rawBrand.lowercase(locale) == "docomo" &&
                                                TextUtil.hasPrefix(Build.MODEL, "SO", false)
                                            if (!isDocomoSony) {
                                                brand = if (rawBrand.lowercase(locale) != "redmi") null else xiaomi
                                            }
                                        } else {
                                            brand = xiaomi
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val closePosition = settings.analytics.get("close_ad_button_position").lowercase(locale)
                    // Only the value left, in any case, gives Left; any other value gives None.
                    val buttonPosition = if (closePosition == "left") ButtonPosition.Left else ButtonPosition.None
                    val nativeAdSize = settings.analytics.get("native_ad_size").lowercase(locale)
                    // Any other value keeps the Integrated default.
                    when (nativeAdSize) {
                        "mixed" -> sizeMode = ResponseInfoMode.Mixed
                        "large" -> sizeMode = ResponseInfoMode.Large
                    }
                    // Ordinal 0 always gives true, ordinal 1 picks at random each time this body
                    // runs, and ordinal 2 always gives false.
                    val integratedSize: Boolean = when (sizeMode.ordinal) {
                        0 -> true
                        1 -> RandomSource.generator.nextBoolean()
                        2 -> false
                        else -> {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                    }
                    // Only the presence of the key counts, not its value.
                    val showInitialCards = settings.analytics.contains("show_initial_cards")
                    val state = secondArg as ObservableState
                    val parent = dependencies.parent as Dependencies
                    val index = this.index
                    // Items from the parent source are mapped with this block's index and moved
                    // onto the parent's execution context.
                    val itemsFlow = FlowContexts.onContext(
                        FlowOps.mapEach((parent.source as ItemSource).items(), ItemMapper(null, parent, index)),
                        parent.context as ExecutionContext
                    )
                    val adsFlow = (dependencies.adSource as AdSource).flow()
                    val sourceItems = (dependencies.source as ItemSource).items()
                    val storeState = (dependencies.store as StoreImpl).state
                    // Repeated equal store states are dropped before they reach the three-way
                    // combine.
                    val distinctState = FlowFilters.distinct(StateAdapter(storeState, 20.toByte()))
                    val settingsChanges = settings.changes()
                    val firstStep = CombineStep(2, null, 10.toByte())
                    val combined = FlowCombine.combineThree(
                        sourceItems,
                        distinctState,
                        MappedFlow(firstStep, settingsChanges),
                        ThreeWayMerger.instance
                    )
                    val events = (dependencies.tracker as TrackerImpl).events()
                    val secondStep = CombineStep(2, null, 11.toByte())
                    val mappedEvents = MappedFlow(secondStep, events)
                    val drafts = dependencies.drafts as DraftRepository
                    // Observes a draft query on the draft database; the resulting flow then runs
                    // on the repository's context.
                    val draftQuery = QueryFlows.observe(
                        (drafts.database as DraftDatabase).db,
                        false,
                        arrayOf("draft"),
                        DraftQuery(6.toByte())
                    )
                    val draftsFlow = FlowContexts.onContext(DraftFlow(draftQuery, 0.toByte()), drafts.context)
                    val pairMerger = PairMerger.instance
                    // Five inputs are merged by FeedMerger, which also receives the button
                    // position, brand, size choice and initial-cards flag computed above as fixed
                    // values.
                    val feed = FlowCombine.combineFive(
                        state,
                        itemsFlow,
                        adsFlow,
                        combined,
                        FlowFilters.distinct(ZipFlow(mappedEvents, draftsFlow, pairMerger)),
                        FeedMerger(buttonPosition, brand, integratedSize, showInitialCards, null)
                    )
                    // The sink is already in a local, so the field is cleared; started is set so
                    // that on resume the body only checks the result and returns Unit.
                    this.scope = null
                    this.started = true
                    // emitAll hands the whole feed to the sink; when it suspends, the next resume
                    // ends this body.
                    if (FlowEmit.emitAll(sink, feed, this) == suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
            // Variant 2: animates the container to the requested corner and records the new
            // position on it.
            2 -> {
                val unit = UnitValue.instance
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val started = this.started
                // The retry count lives in index across suspensions and is restored from there on
                // resume.
                var attempt = 0
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    attempt = this.index
                }
                CoroutineSupport.throwOnFailure(result)
                while (true) {
                    // While b() reports the container as not ready, the loop waits one 16 ms delay
                    // per try until h.c() tries are used; for example, if c() returns 5 there are
                    // five delays, about 80 ms, and then the error is reported.
                    if ((scope as sq2).b()) {
                        // Wait a frame and retry until the container has a usable size
                        if (attempt < (firstArg as pq2).h.c()) {
                            attempt++
                            this.index = attempt
                            this.started = true
                            if (Delays.delayMillis(16L, this) == suspended) {
                                return suspended
                            }
                            continue
                        }
                        // Once the retries run out, the error goes to the reporter and the body
                        // returns Unit without moving the container.
                        val reporter = (firstArg as pq2).d
                        val error = IllegalStateException(
                            "PiP Container failed to obtain valid size for snapping after multiple retries."
                        )
                        (reporter as vx3).a("PipPresenter.applySnapTrajectory", error)
                    } else {
                        // The parent's size is needed to compute the target, so a parent that is
                        // missing or not a View is reported and nothing moves.
                        val parentView = (scope as sq2).parent as? View
                        if (parentView == null) {
                            val reporter = (firstArg as pq2).d
                            val error = IllegalStateException("PiP Container parent is null or not a View.")
                            (reporter as vx3).a("PipPresenter.applySnapTrajectory", error)
                        } else {
                            val parentWidth = parentView.width.toFloat()
                            val parentHeight = parentView.height.toFloat()
                            val containerWidth = (scope as sq2).width.toFloat()
                            val containerHeight = (scope as sq2).height.toFloat()
                            val context = (scope as sq2).context
                            // The margin from h.d() is converted from dp to pixels, the unit used
                            // by the view sizes above.
                            val margin = Dimensions.dpToPx(context, (firstArg as pq2).h.d())
                            // pq2.a returns a pair whose first and second values are numbers, read
                            // below as the target x and y.
                            val target = pq2.a(
                                parentView,
                                secondArg as PictureInPictureAdPosition,
                                parentWidth,
                                parentHeight,
                                containerWidth,
                                containerHeight,
                                margin
                            )
                            val targetX = (target.first as Number).toFloat()
                            val targetY = (target.second as Number).toFloat()
                            val tracer = (firstArg as pq2).e
                            val eventName = s21.CUI_NAME_MOVE_PIP_AD
                            // Tags record both the current and the target position for the traced
                            // move event.
                            val tags = ListUtil.of(
                                arrayOf(
                                    "current_position:" + (scope as sq2).d,
                                    "target_position:" + (secondArg as PictureInPictureAdPosition)
                                )
                            )
                            val presenter = firstArg as pq2
                            val flags = presenter.f
                            val container = scope as sq2
                            val position = secondArg as PictureInPictureAdPosition
                            // The span comes from xa3.a when cy3.b().a is null, and from cy3.a
                            // otherwise; either way it is closed after the animation starts.
                            val span = if (cy3.b().a == null) {
                                xa3.a(tracer, eventName, tags, flags)
                            } else {
                                cy3.a(eventName, EmptyTags.instance, true)
                            }
                            try {
                                // ViewPropertyAnimator.start does not block, so the container's
                                // position field d is updated as the animation begins, not when it
                                // ends.
                                container.animate()
                                    .x(targetX)
                                    .y(targetY)
                                    .setDuration(DurationUtil.toMillis(presenter.h.a()))
                                    .start()
                                container.d = position
                            } catch (error: Throwable) {
                                // span.b sees every error, while span.a skips cancellations.
                                // PassThroughError and w11 are rethrown unchanged, and timeouts
                                // become j31. TimeoutCancellationException is a
                                // CancellationException, so the timeout check must come before the
                                // general cancellation check, which wraps in w01; all other errors
                                // become b11.
                                try {
                                    span.b(error)
                                    if (error is PassThroughError) {
                                        throw error
                                    }
                                    if (error !is TimeoutCancellationException && error !is CancellationException) {
                                        span.a(error)
                                    }
                                    if (error is TimeoutCancellationException) {
                                        throw j31(error)
                                    }
                                    if (error is CancellationException) {
                                        throw w01(error)
                                    }
                                    if (error is w11) {
                                        throw error
                                    }
                                    throw b11(error)
                                } catch (rethrown: Throwable) {
                                    try {
                                        throw rethrown
                                    } finally {
                                        // The span is closed with the error attached whatever the
                                        // translation above throws.
                                        Closeables.closeFinally(span, rethrown)
                                    }
                                }
                            }
                            // Normal-path close; the error path closes through closeFinally
                            // instead.
                            span.close()
                        }
                    }
                    // Only the retry path loops back; every other outcome ends here with Unit.
                    return unit
                }
            }
            // Variant 3 has no suspension point: it calls it0.a once with the nt0's a, the index,
            // the bundle and the name.
            3 -> {
                val unit = UnitValue.instance
                val started = this.started
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val ad = (scope as nt0).a
                    val index = this.index
                    val bundle = firstArg as Bundle
                    val name = secondArg as String
                    this.started = true
                    it0.a(ad, index, bundle, name)
                }
                return unit
            }
            else -> {
                // Variant 4: fans out work over the profile list and waits for all of it.
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val renderable = scope as Renderable
                    // Every job gets the same list size, read once before launching.
                    val size = (firstArg as ProfileList).items.size
                    val jobs = ArrayList<Any?>()
                    // One job per i from 0 to index minus one; an index of 0 launches nothing and
                    // awaitAll receives an empty list.
                    for (i in 0 until this.index) {
                        val profiles = secondArg as r42
                        // Each job runs an n42 block in the profiles' scope t with its own i, the
                        // shared list and the renderable.
                        jobs.add(
                            CoroutineSupport.launchBlock(
                                profiles.t,
                                null,
                                null,
                                n42(profiles, i, size, firstArg as ProfileList, renderable, null),
                                3
                            )
                        )
                    }
                    this.started = true
                    // Suspends until every job finishes; a failure comes back as the resume result
                    // and is thrown by throwOnFailure.
                    if (Awaiting.awaitAll(jobs, this) == suspended) {
                        return suspended
                    }
                }
                return UnitValue.instance
            }
        }
    }
}
