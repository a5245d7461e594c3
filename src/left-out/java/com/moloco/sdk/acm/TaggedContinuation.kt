/*
 * Packs many small suspend bodies into one class. A byte tag, fixed when an instance is built,
 * picks the body, and target holds the object that body works on. A caller's invoke builds a fresh
 * copy through create, bound to the caller's continuation, and runs it with invokeSuspend. Most
 * bodies form a two-step state machine: on first entry invoked is false, so the body sets it true
 * and makes one suspending call, returning COROUTINE_SUSPENDED if that call does. On resumption
 * invoked is true, so the body skips the call and produces its result. The flag is thus shared
 * between the first and resumed entries of one instance.
 */
package com.moloco.sdk.acm

import ads_mobile_sdk.`as`
import ads_mobile_sdk.cn0
import ads_mobile_sdk.f11
import ads_mobile_sdk.i0
import ads_mobile_sdk.jo1
import ads_mobile_sdk.kn3
import ads_mobile_sdk.mm0
import ads_mobile_sdk.my3
import ads_mobile_sdk.og3
import ads_mobile_sdk.se1
import ads_mobile_sdk.sy3
import ads_mobile_sdk.te1
import ads_mobile_sdk.wu
import ads_mobile_sdk.x
import ads_mobile_sdk.xg3
import android.app.Activity
import android.os.SystemClock
import com.moloco.sdk.InitResponse
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.AdEventFilter
import com.moloco.sdk.internal.ilrd.IlrdService
import com.moloco.sdk.internal.publisher.StateCollector
import com.moloco.sdk.internal.publisher.VastAdPublisher
import com.moloco.sdk.internal.services.ConnectivityServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ActivityHelper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastAdLoadTask
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VisibilityRelay
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VisibilityStateHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticRendererAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.RendererEventHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiEventSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.VastUiEventSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParser
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdEventCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController
import org.xmlpull.v1.XmlPullParser
import unnamed.BackgroundTask
import unnamed.CombineTransform
import unnamed.SuspendPredicate
import unnamed.TransformedFlow
import unnamed.am8
import unnamed.aq6
import unnamed.bc9
import unnamed.cl1
import unnamed.d91
import unnamed.e47
import unnamed.g18
import unnamed.ig2
import unnamed.im1
import unnamed.jr9
import unnamed.k2a
import unnamed.ki5
import unnamed.ko8
import unnamed.m02
import unnamed.m1a
import unnamed.mg2
import unnamed.p02
import unnamed.p27
import unnamed.qm1
import unnamed.r69
import unnamed.r93
import unnamed.sia
import unnamed.u23
import unnamed.uc
import unnamed.vj9
import unnamed.vl8
import unnamed.zr1
import unnamed.zv5

/**
 * Suspend lambda shared by many call sites; [tag] selects the body and [target] holds the captured receiver.
 */
class TaggedContinuation : g18, r93 {
    /**
     * Chooses the body in create, invoke and invokeSuspend. Values 0 through 28 have explicit
     * branches in create and invokeSuspend, and any other value, including 29, falls to the else
     * branch that treats target as a VideoPlayerController.
     */
    @JvmField
    val tag: Byte

    /**
     * The receiver that each body casts to its own type. A tag paired with a target of another
     * type throws ClassCastException at the cast in create or invokeSuspend.
     */
    @JvmField
    val target: Any?

    // Marks that the body has already started; for some tags it also carries the boolean argument.
    @JvmField
    var invoked: Boolean = false

    /**
     * Builds the tag 29 body: it stores the player and the Boolean that the else branch of
     * invokeSuspend passes to applyState.
     */
    constructor(player: VideoPlayerController, z: Boolean, baseContinuationImpl: cl1?) : super(2, baseContinuationImpl) {
        this.tag = 29
        this.target = player
        this.invoked = z
    }

    /**
     * General constructor, in which invoked stays false, so a body built here starts on its
     * first-entry path. For tags 14, 15 and 17, create sets invoked afterwards from its value
     * argument.
     */
    constructor(target: Any?, baseContinuationImpl: cl1?, tag: Byte) : super(2, baseContinuationImpl) {
        this.tag = tag
        this.target = target
    }

    /**
     * Builds the tag 23 body, where the Boolean decides whether invokeSuspend configures the
     * Activity through ActivityHelper.
     */
    constructor(z: Boolean, activity: Activity, baseContinuationImpl: cl1?) : super(2, baseContinuationImpl) {
        this.tag = 23
        this.invoked = z
        this.target = activity
    }

    /**
     * Returns a new instance bound to the given continuation, with the same tag and with target
     * cast again to the type that tag expects. For tags 14, 15 and 17, value must be a Boolean,
     * and it becomes the copy's invoked; any other value throws ClassCastException. The other tags
     * ignore value. For example, tag 17 with value true yields a copy whose invokeSuspend sends
     * setIsViewable(true) to the bridge.
     */
    override fun create(value: Any?, baseContinuationImpl: cl1): cl1 {
        val target = this.target
        when (tag.toInt()) {
            0 -> return TaggedContinuation(target as MetricEvent, baseContinuationImpl, 0.toByte())
            1 -> return TaggedContinuation(
                target as com.google.android.libraries.ads.mobile.sdk.internal.signals.a,
                baseContinuationImpl,
                1.toByte()
            )
            2 -> return TaggedContinuation(target as jr9, baseContinuationImpl, 2.toByte())
            3 -> return TaggedContinuation(target as xg3, baseContinuationImpl, 3.toByte())
            4 -> return TaggedContinuation(target as wu, baseContinuationImpl, 4.toByte())
            5 -> return TaggedContinuation(target as kn3, baseContinuationImpl, 5.toByte())
            6 -> return TaggedContinuation(target as i0, baseContinuationImpl, 6.toByte())
            7 -> return TaggedContinuation(target as cn0, baseContinuationImpl, 7.toByte())
            8 -> return TaggedContinuation(target as jo1, baseContinuationImpl, 8.toByte())
            9 -> return TaggedContinuation(target as MetricRecord, baseContinuationImpl, 9.toByte())
            10 -> return TaggedContinuation(target as IlrdService, baseContinuationImpl, 10.toByte())
            11 -> return TaggedContinuation(target as m02, baseContinuationImpl, 11.toByte())
            12 -> return TaggedContinuation(target as ConnectivityServiceImpl, baseContinuationImpl, 12.toByte())
            13 -> return TaggedContinuation(target as VastAdLoadTask, baseContinuationImpl, 13.toByte())
            14 -> {
                val taggedContinuation14 = TaggedContinuation(target as VisibilityRelay, baseContinuationImpl, 14.toByte())
                // The Boolean argument is stored in invoked because this tag's body never suspends
                // and so never needs the flag for resumption.
                taggedContinuation14.invoked = value as Boolean
                return taggedContinuation14
            }
            15 -> {
                val taggedContinuation15 = TaggedContinuation(target as VisibilityStateHolder, baseContinuationImpl, 15.toByte())
                taggedContinuation15.invoked = value as Boolean
                return taggedContinuation15
            }
            16 -> return TaggedContinuation(target as StaticRendererAd, baseContinuationImpl, 16.toByte())
            17 -> {
                val taggedContinuation17 = TaggedContinuation(target as MraidController, baseContinuationImpl, 17.toByte())
                taggedContinuation17.invoked = value as Boolean
                return taggedContinuation17
            }
            18 -> return TaggedContinuation(target as TemplateAd, baseContinuationImpl, 18.toByte())
            19 -> return TaggedContinuation(target as RendererEventHandler, baseContinuationImpl, 19.toByte())
            20 -> return TaggedContinuation(target as RendererEventHandler, baseContinuationImpl, 20.toByte())
            21 -> return TaggedContinuation(target as RendererEventHandler, baseContinuationImpl, 21.toByte())
            22 -> return TaggedContinuation(target as RendererEventHandler, baseContinuationImpl, 22.toByte())
            // Tags 23 and 29 copy invoked from this instance rather than taking it from value, so
            // the Boolean chosen at construction survives into the copy.
            23 -> return TaggedContinuation(invoked, target as Activity, baseContinuationImpl)
            24 -> return TaggedContinuation(target as UiEventSource, baseContinuationImpl, 24.toByte())
            25 -> return TaggedContinuation(target as VastUiEventSource, baseContinuationImpl, 25.toByte())
            26 -> return TaggedContinuation(target as VastAdPublisher, baseContinuationImpl, 26.toByte())
            27 -> return TaggedContinuation(target as XmlPullParser, baseContinuationImpl, 27.toByte())
            28 -> return TaggedContinuation(target as VastAdController, baseContinuationImpl, 28.toByte())
            else -> return TaggedContinuation(target as VideoPlayerController, invoked, baseContinuationImpl)
        }
    }

    /**
     * Entry point for the two-argument call: value is the first argument, and continuation must be
     * a cl1 or the cast throws. Each branch builds a new instance and runs its body once, with
     * ko8.a as the resume value, so this instance's own invoked flag is never changed here.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val coroutineSuspended = qm1.COROUTINE_SUSPENDED
        val target = this.target
        val unit = ko8.a
        when (tag.toInt()) {
            // Tags 1 to 8 build the copy directly instead of through create. The result matches
            // what create would return, because none of these tags reads value.
            1 -> return TaggedContinuation(
                target as com.google.android.libraries.ads.mobile.sdk.internal.signals.a,
                continuation as cl1,
                1.toByte()
            ).invokeSuspend(unit)
            2 -> return TaggedContinuation(target as jr9, continuation as cl1, 2.toByte()).invokeSuspend(unit)
            3 -> return TaggedContinuation(target as xg3, continuation as cl1, 3.toByte()).invokeSuspend(unit)
            4 -> return TaggedContinuation(target as wu, continuation as cl1, 4.toByte()).invokeSuspend(unit)
            5 -> return TaggedContinuation(target as kn3, continuation as cl1, 5.toByte()).invokeSuspend(unit)
            6 -> return TaggedContinuation(target as i0, continuation as cl1, 6.toByte()).invokeSuspend(unit)
            7 -> return TaggedContinuation(target as cn0, continuation as cl1, 7.toByte()).invokeSuspend(unit)
            8 -> return TaggedContinuation(target as jo1, continuation as cl1, 8.toByte()).invokeSuspend(unit)
            // These bodies finish in one pass without suspending, so their return is dropped and
            // ko8.a is returned directly.
            14, 15, 17 -> {
                (create(value, continuation as cl1) as TaggedContinuation).invokeSuspend(unit)
                return unit
            }
            // The same applies to the Activity and player bodies, whose Boolean comes from the
            // copied invoked rather than from value.
            23, 29 -> {
                (create(value, continuation as cl1) as TaggedContinuation).invokeSuspend(unit)
                return unit
            }
            // For tags 25 and 28, invoke reports COROUTINE_SUSPENDED to its caller whatever the
            // body itself returned.
            25, 28 -> {
                (create(value, continuation as cl1) as TaggedContinuation).invokeSuspend(unit)
                return coroutineSuspended
            }
            else -> return (create(value, continuation as cl1) as TaggedContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Runs the body for tag. invoke calls it first, and a resumed suspending call calls it again
     * with result. returnValue starts as null and is handed back by the guarded early returns and
     * by the branches that end without setting it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var returnValue: Any? = null
        when (tag.toInt()) {
            // Submits the MetricEvent to the event processor as a BackgroundTask through sia.e0
            // with p02.b, then completes with ko8.a once that call finishes.
            0 -> {
                val unit = ko8.a
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    // The processor is read from MetricsHolder when the body starts, so the task
                    // captures whichever processor is current at that moment.
                    val processor = MetricsHolder.eventProcessor
                    val event = target as MetricEvent
                    // Set before the suspending call so that, if the call suspends, the resumed
                    // entry takes the first branch and does not submit the event a second time.
                    invoked = true
                    val outcome = sia.e0(p02.b, BackgroundTask(23.toByte(), null, processor, event), this)
                    // Any outcome other than COROUTINE_SUSPENDED is mapped to ko8.a, so the task's
                    // own return value is discarded.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                returnValue = unit
                return returnValue
            }
            // Returns whatever the signals call produces, either straight away or as the resume
            // result on the second entry.
            1 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        sia.a0(result)
                        outcome = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val signals = target as com.google.android.libraries.ads.mobile.sdk.internal.signals.a
                    invoked = true
                    outcome = com.google.android.libraries.ads.mobile.sdk.internal.signals.a.a(signals, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Reads target.a, calls get() on it, casts the result to se1 and calls t with this
            // continuation, then completes with ko8.a.
            2 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val source: te1 = target as jr9
                    invoked = true
                    val outcome = (source.a.get() as se1).t(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Calls c on the xg3 target's e field and ignores its value, returning ko8.a once it
            // completes.
            3 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val pendingWork = (target as xg3).e
                    invoked = true
                    if (pendingWork.c(this) === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Calls the wu target with this continuation and discards its result.
            4 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val action = target as wu
                    invoked = true
                    if (action.invoke(this) === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Calls b() on the kn3 target before invoked is set, then returns the value from b on
            // that object, whether it arrives directly or on resumption.
            5 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        sia.a0(result)
                        outcome = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val pendingValue = (target as kn3).b()
                    invoked = true
                    outcome = pendingValue.b(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Waits a delay read from a flag, then under the tracker's lock may log the background
            // transition, set o and notify every listener. This step runs on both the direct path
            // and the resumed path.
            6 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val flags = (target as i0).f
                    // A 500 millisecond duration, wrapped in ig2, is passed as the fallback
                    // argument of the flag read below; the read's result is unwrapped through its
                    // a field.
                    val defaultDelay = k2a.E(500, mg2.MILLISECONDS)
                    val delay = (flags.a(
                        "gads:app_activity_tracker:notify_background_listeners_delay_ms",
                        ig2(defaultDelay),
                        `as`.`a$8`
                    ) as ig2).a
                    // Set before m1a.u so that the resumed entry skips the wait and goes straight
                    // to the locked check.
                    invoked = true
                    if (m1a.u(delay, this) === suspended) {
                        return suspended
                    }
                }
                // Placed after the if/else so that it runs whether or not the wait suspended.
                val tracker = target as i0
                synchronized(tracker) {
                    // The condition is read after the delay and under the lock, so a change to
                    // tracker.l or tracker.i() during the wait decides whether listeners hear
                    // anything.
                    if (tracker.l && !tracker.i()) {
                        f11.b("App is now backgrounded", null)
                        tracker.o = true
                        // One timestamp from elapsedRealtime is taken and shared by every
                        // listener's notification in this pass.
                        val now = k2a.F(SystemClock.elapsedRealtime(), mg2.MILLISECONDS)
                        for (listener in tracker.h as LinkedHashSet<vj9>) {
                            // Each listener gets its own x task, started through sy3.a with
                            // tracker.e and the shared timestamp.
                            sy3.a(tracker.e, null, x(listener, now, null, 1.toByte()), 3)
                        }
                    }
                    returnValue = ko8.a
                }
                return returnValue
            }
            // Drains the batcher's queued pairs and starts one task per pair. The drain happens
            // only on the first entry.
            7 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val batcher = target as cn0
                    invoked = true
                    var pending: List<*>
                    // Copying r, clearing it and resetting s happen under one lock on the batcher,
                    // so they cannot interleave with other code that locks the same object.
                    synchronized(batcher) {
                        pending = d91.N0(batcher.r)
                        batcher.r.clear()
                        batcher.s.set(false)
                    }
                    // Each entry is a zv5 whose a and b are read as two strings. For example, a
                    // drained list of two pairs gives two launches, each handed the batcher and
                    // its own pair of strings.
                    for (pair in pending as List<zv5>) {
                        val first = pair.a as String
                        val second = pair.b as String
                        // Each launch gets this coroutine's context plus ki5.b, with three keys
                        // removed, and the context is built afresh for every pair.
                        sia.T(
                            zr1.d(ki5.b.plus(context).minusKey(my3.b).minusKey(im1.a).minusKey(e47.H)),
                            null,
                            null,
                            mm0(null, batcher, first, second, 0.toByte()),
                            3
                        )
                    }
                    // The launches are not awaited here, so the body reaches its end right after
                    // the loop.
                    if (ko8.a === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Passes the jo1 target's r field to og3.a and completes with ko8.a after that call.
            8 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val manager = (target as jo1).r
                    invoked = true
                    val outcome = og3.a(manager, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Has the same shape as tag 0, but sends the MetricRecord through a RecordTask, whose
            // arguments put the record before the processor.
            9 -> {
                val unit = ko8.a
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val processor = MetricsHolder.eventProcessor
                    val record = target as MetricRecord
                    invoked = true
                    val outcome = sia.e0(p02.b, RecordTask(2.toByte(), null, record, processor), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                returnValue = unit
                return returnValue
            }
            // Runs IlrdService.process once and returns ko8.a after it completes.
            10 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val service = target as IlrdService
                    invoked = true
                    if (service.process(this) === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Logs the init success, fetches a ByteArray through the call object from m02.b() and
            // parses it with InitResponse.parse. The parse runs whether the fetch completes
            // directly or on resumption.
            11 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                    outcome = result
                } else {
                    sia.a0(result)
                    MolocoLogger.info("InitApi", "Successful Init")
                    val call = (target as m02).b()
                    // Type information for ByteArray is built from its class and, when the
                    // reflective lookup succeeds, its full type. Otherwise kType stays null and
                    // vl8 is built with the class alone.
                    val byteArrayClass = ByteArray::class.java
                    val kClass = aq6.a(byteArrayClass)
                    var kType: am8? = null
                    try {
                        kType = aq6.d(byteArrayClass)
                    } catch (e: Throwable) {
                        // Reflection type may be unavailable; the class alone is used then.
                    }
                    val typeInfo = vl8(kClass, kType)
                    invoked = true
                    outcome = call.a(typeInfo, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // If the outcome is not a ByteArray, the cast throws before parsing begins.
                returnValue = InitResponse.parse(outcome as ByteArray)
                return returnValue
            }
            // Polls every 100 milliseconds until isNetworkAvailable reports true, then returns
            // true. A wait that suspends returns COROUTINE_SUSPENDED. On resumption the loop
            // restarts with a fresh check, so one call can span many suspensions. A wait that does
            // not suspend goes straight back to the check.
            12 -> {
                val connectivity = target as ConnectivityServiceImpl
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (!resumed || resumed) {
                    sia.a0(result)
                    do {
                        if (connectivity.isNetworkAvailable()) {
                            return true
                        }
                        // Logged on every failed check, so an outage of one second writes about
                        // ten lines.
                        MolocoLogger.info("ConnectivityServiceImpl", "waiting because of no network connection")
                        invoked = true
                    } while (m1a.t(100L, this) !== suspended)
                    return suspended
                }
                uc.p("call to 'resume' before 'invoke' with coroutine")
                return returnValue
            }
            // Loads the bid markup through the task's vastLoader and returns the loader's result,
            // directly or as the resume value.
            13 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        sia.a0(result)
                        outcome = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val loadTask = target as VastAdLoadTask
                    val loader = loadTask.vastLoader
                    val bid = loadTask.bid
                    val markup = bid.markup
                    val mtid = bid.extension.mtid
                    // A null mtid becomes the literal UNKNOWN_MTID, so the loader always receives
                    // a non-null type string.
                    val markupType = mtid ?: "UNKNOWN_MTID"
                    invoked = true
                    // The third argument is false for every load made from this body.
                    outcome = loader.load(markup, markupType, false, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Publishes the Boolean stored in invoked by calling visibleState.m with null and that
            // value. For example, value true given to create ends in m(null, true).
            14 -> {
                sia.a0(result)
                val visible = invoked
                (target as VisibilityRelay).visibleState.m(null, visible)
                return ko8.a
            }
            // Does the same as tag 14 for a VisibilityStateHolder.
            15 -> {
                sia.a0(result)
                val visible = invoked
                val state = (target as VisibilityStateHolder).visibleState
                val boxed: Boolean = visible
                state.m(null, boxed)
                return ko8.a
            }
            // Combines the renderer's content and display states with u23, passes the combined
            // flow and a predicate to p27.N, and returns that call's result.
            16 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        sia.a0(result)
                        outcome = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val renderer = (target as StaticRendererAd).renderer
                    val contentState = renderer.contentState
                    val displayState = renderer.displayState
                    // These constructor numbers differ from the TemplateAd branch, which passes 6
                    // to CombineTransform and 25 to SuspendPredicate.
                    val transform = CombineTransform(3, null, 5.toByte())
                    val combined = u23(contentState, displayState, transform)
                    val predicate = SuspendPredicate(2, null, 23.toByte())
                    invoked = true
                    outcome = p27.N(combined, predicate, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Sends a JavaScript statement with the Boolean written in as text. For example,
            // invoked false produces mraidbridge.setIsViewable(false).
            17 -> {
                sia.a0(result)
                val visible = invoked
                val jsBridge = (target as MraidController).jsBridge
                jsBridge.b("mraidbridge.setIsViewable(" + visible + ")")
                return ko8.a
            }
            // Mirrors tag 16 for a TemplateAd, differing only in the numbers passed to the combine
            // and predicate helpers.
            18 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        sia.a0(result)
                        outcome = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val renderer = (target as TemplateAd).renderer
                    val contentState = renderer.contentState
                    val displayState = renderer.displayState
                    val transform = CombineTransform(3, null, 6.toByte())
                    val combined = u23(contentState, displayState, transform)
                    val predicate = SuspendPredicate(2, null, 25.toByte())
                    invoked = true
                    outcome = p27.N(combined, predicate, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Four tags share this body: each emits ko8.a on the handler's events and completes
            // once emit returns. Waiting for room in the events target happens inside emit.
            19, 20, 21, 22 -> {
                val unit = ko8.a
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val events = (target as RendererEventHandler).events
                    invoked = true
                    if (events.emit(unit, this) === suspended) {
                        return suspended
                    }
                }
                returnValue = unit
                return returnValue
            }
            // Configures the Activity only when the Boolean captured at construction was true.
            // Otherwise the body does nothing and returns.
            23 -> {
                sia.a0(result)
                if (invoked) {
                    ActivityHelper.configure(target as Activity)
                }
                return ko8.a
            }
            // Collects the source's events into a StateCollector built with the source, and
            // returns ko8.a once collect returns.
            24 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val source = target as UiEventSource
                    val events = source.events
                    val collector = StateCollector(source, 4.toByte())
                    invoked = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            // Collects the playback state of the VastAdController behind source.ad into a
            // StateCollector. If source.ad is not that type, the cast throws before collection
            // starts.
            25 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val source = target as VastUiEventSource
                    val playbackState = (source.ad as VastAdController).playbackState
                    val collector = StateCollector(source, 5.toByte())
                    invoked = true
                    if (playbackState.a.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                r69.w()
                return returnValue
            }
            // Filters the shared VastActivity.adEvents stream through an AdEventFilter for this
            // publisher and passes the result to p27.P with a predicate, finishing with ko8.a.
            26 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    sia.a0(result)
                    val events = VastActivity.adEvents
                    val filter = AdEventFilter(target as VastAdPublisher, null, 11.toByte())
                    val filtered = TransformedFlow(events, filter, 3.toByte())
                    val predicate = SuspendPredicate(2, null, 26.toByte())
                    invoked = true
                    if (p27.P(filtered, predicate, this) === suspended) {
                        return suspended
                    }
                }
                returnValue = ko8.a
                return returnValue
            }
            27 -> {
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                var outcome: Any?
                if (resumed) {
                    if (resumed) {
                        sia.a0(result)
                        outcome = result
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sia.a0(result)
                    val parser = target as XmlPullParser
                    invoked = true
                    outcome = VastParser.parse(parser, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Collects the controller's events into an AdEventCollector, which is built from the
            // value of bc9.i(result) together with the controller itself.
            28 -> {
                val ad = target as VastAdController
                val suspended = qm1.COROUTINE_SUSPENDED
                val resumed = invoked
                if (resumed) {
                    if (!resumed) {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return returnValue
                    }
                    sia.a0(result)
                } else {
                    val scope = bc9.i(result)
                    val events = ad.eventSource.events()
                    val collector = AdEventCollector(scope, ad, 0.toByte())
                    invoked = true
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                r69.w()
                return returnValue
            }
            else -> {
                // Tag 29 and any unmatched tag end here: the captured Boolean is handed to the
                // player's applyState in a single step.
                sia.a0(result)
                (target as VideoPlayerController).applyState(invoked)
                return ko8.a
            }
        }
    }
}
