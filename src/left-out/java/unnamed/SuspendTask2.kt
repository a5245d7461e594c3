/*
 * Runs many different two-argument suspending lambdas through one class, with the kind byte
 * choosing which body runs. Constructors capture up to three values in arg0, arg1 and arg2. invoke
 * calls create, which builds a fresh instance bound to the caller's continuation and, for most
 * kinds, stores the lambda's first argument in arg0 (arg1 for kinds 25 to 27). It then runs
 * invokeSuspend on that instance. Most bodies set started just before their one suspending call
 * and return the suspension marker if that call suspends. On resume, started routes control past
 * the call, and throwOnFailure rethrows a failed result before the body finishes.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.channels.ClosedSendChannelException
import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/** Several suspend lambdas in one class; [kind] selects the body that runs. */
class SuspendTask2 : SuspendLambda2, BinaryFunction {

    /**
     * Chooses the body in both create and invokeSuspend and is fixed by the constructor. create
     * maps kinds 0 to 28 to themselves and turns any other value into 29, which invokeSuspend
     * handles in its else branch.
     */
    @JvmField
    val kind: Byte

    // True once the body has run up to its suspension point; a later call resumes after it.
    @JvmField
    var started=false

    /**
     * Holds either a captured value or the lambda's first argument stored by create. Kinds 8, 12,
     * 13, 14, 17, 24 and 28 null it before suspending so the suspended frame no longer refers to
     * it. Kinds 25 and 26 reuse it to carry a value across the suspension.
     */
    @JvmField
    var arg0:Any?=null

    /**
     * Holds a captured value, or the lambda argument for kinds 25 to 27. Kind 26 overwrites it
     * with the opened file so the resumed call can close it.
     */
    @JvmField
    var arg1:Any?=null

    /**
     * Fixed at construction; create copies it unchanged into every new instance, so all
     * invocations of one lambda share it.
     */
    @JvmField
    val arg2:Any?

    constructor(cv: PipelineStage, ae: SignatureMarker?, r: BinaryFunction, dt: ContextElement, cl: Continuation2) : super(2, cl) {
        // Kind 16 keeps the stage in arg0, the block in arg1 and the context element in arg2; its
        // body hands arg1 and arg2 to a ScopeTask run under coroutineScope.
        kind=16
        arg0=cv
        arg1=r
        arg2=dt
    }

    /**
     * Builds the per-call instance: kind and arg2 are copied, r becomes its continuation and
     * started starts false, except for kind 18. For example, kind 3 with arg1 = handler and arg2 =
     * node, called as create(input, r), yields a kind 3 instance with arg0 = input, arg1 = handler
     * and arg2 = node.
     */
    override fun create(k: Any?, r: Continuation2): Continuation2 {
        val t = kind
        val x = arg2
        when (t.toInt()) {
            // Kinds 0, 6, 9, 10, 11, 20 and 23 ignore k and copy both captured values, so their
            // bodies see only what the constructor stored.
            0 -> return SuspendTask2(arg0, arg1, x, r, 0.toByte())
            1 -> {
                val p = SuspendTask2(1.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            2 -> {
                val p = SuspendTask2(2.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            3 -> {
                val p = SuspendTask2(3.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            4 -> {
                val p = SuspendTask2(4.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            5 -> {
                val p = SuspendTask2(5.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            6 -> return SuspendTask2(arg0, arg1, x, r, 6.toByte())
            7 -> {
                val p = SuspendTask2(7.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            8 -> {
                val p = SuspendTask2(8.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            9 -> return SuspendTask2(arg0, arg1, x, r, 9.toByte())
            10 -> return SuspendTask2(arg0, arg1, x, r, 10.toByte())
            11 -> return SuspendTask2(arg0, arg1, x, r, 11.toByte())
            12 -> {
                val p = SuspendTask2(12.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            13 -> {
                val p = SuspendTask2(13.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            14 -> {
                val p = SuspendTask2(14.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            15 -> {
                val p = SuspendTask2(15.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            // Kind 16 also ignores k; the typed constructor puts the stage back in arg0 and the
            // block in arg1.
            16 -> return SuspendTask2(arg0 as PipelineStage, null, arg1 as BinaryFunction, x as ContextElement, r)
            17 -> {
                // The kind 17 constructor stores the stage in arg1 and the block in arg2; k then
                // becomes arg0, which the body reads as its TaskScope.
                val p = SuspendTask2(arg1 as PipelineStage, x as BinaryFunction, null, r)
                p.arg0 = k
                return p
            }
            18 -> {
                // Kind 18 copies started into the new instance because its body treats started as
                // a captured flag, not as a resume marker.
                val p = SuspendTask2(started, arg1 as ChatRepository, x as Boolean?, r)
                p.arg0 = k
                return p
            }
            19 -> {
                val p = SuspendTask2(19.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            20 -> return SuspendTask2(arg0, arg1, x, r, 20.toByte())
            21 -> {
                val p = SuspendTask2(21.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            22 -> {
                val p = SuspendTask2(22.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            23 -> return SuspendTask2(arg0, arg1, x, r, 23.toByte())
            24 -> {
                val p = SuspendTask2(24.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            25 -> {
                // Kinds 25 and 26 capture only arg2 at construction; k goes to arg1, leaving arg0
                // free for the body to fill before it suspends.
                val p = SuspendTask2(x, r, 25.toByte())
                p.arg1 = k
                return p
            }
            26 -> {
                val p = SuspendTask2(x, r, 26.toByte())
                p.arg1 = k
                return p
            }
            27 -> {
                // Kind 27 keeps the bus in arg0 and the sink in arg2, and stores the scope k in
                // arg1.
                val p = SuspendTask2(arg0 as EventBus, x as BatchSink, r)
                p.arg1 = k
                return p
            }
            28 -> {
                val p = SuspendTask2(28.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
            else -> {
                // Any kind not matched above produces a kind 29 instance, so the else branch of
                // invokeSuspend is the only place a 29 is handled.
                val p = SuspendTask2(29.toByte(), r, arg1, x)
                p.arg0 = k
                return p
            }
        }
    }

    /**
     * Starts one call of the lambda by running the fresh instance's body with Unit as its initial
     * result. The body's return value, which may be the suspension marker, is passed back to the
     * caller.
     */
    override fun invoke(k: Any?, r: Any?): Any? {
        val t = kind
        val a = UnitValue.INSTANCE
        when (t.toInt()) {
            // The kind 18 body returns Unit on every path and never suspends, so its result is
            // dropped and Unit is returned directly.
            18 -> {
                (create(k, r as Continuation2) as SuspendTask2).invokeSuspend(a)
                return a
            }
            else -> return (create(k, r as Continuation2) as SuspendTask2).invokeSuspend(a)
        }
    }

    /**
     * Dispatches on kind. For most kinds, the first call runs up to the suspending call and
     * returns COROUTINE_SUSPENDED if that call suspends; otherwise it completes in the same call.
     * A later resume arrives with started true, and r carries the suspended call's outcome.
     */
    override fun invokeSuspend(r: Any?): Any? {
        val t = kind
        var a: Any? = UnitValue.INSTANCE
        val x = arg2
        // Suspension is detected by reference comparison (===) against this marker, never by
        // equality.
        val qm = CoroutineState.COROUTINE_SUSPENDED
        // Result holder for kind 17; it stays null on paths that set nothing else.
        var o1: Any? = null
        when (t.toInt()) {
            // Emits arg1 on the bus in arg0, then disposes arg2 if it is not null. Disposal runs
            // only after the emit returns or a resume succeeds; a failure rethrown by
            // throwOnFailure skips it.
            0 -> {
                val u = started
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Coroutines.throwOnFailure(r)
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as EventBus
                    val w = arg1 as Event
                    // Set before the suspending call so that, if the call suspends, the resumed
                    // invocation takes the started branch rather than emitting again.
                    started = true
                    if (v.emit(w, this) === qm) {
                        return qm
                    }
                }
                val y = x as Disposable?
                if (y != null) {
                    y.dispose()
                }
                return a
            }
            // Calls the captured handler with the node owner as a PressScope receiver and the
            // pointer input as its argument; kind 2 is the same with a DragInput and a
            // ReleaseScope.
            1 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as PointerInput
                    val w = arg1 as TernaryFunction
                    val o2 = (x as GestureNode).owner as PressScope
                    started = true
                    if (w.invoke(o2, v, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            2 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as DragInput
                    val w = arg1 as TernaryFunction
                    val o2 = (x as GestureNode).owner as ReleaseScope
                    started = true
                    if (w.invoke(o2, v, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Kinds 3 and 4 unpack a PairValue: the first element is the input and the second is
            // passed as the handler's extra argument.
            3 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as PairValue
                    val a1 = v.first as PointerInput
                    val b = v.second
                    val w = arg1 as QuaternaryFunction
                    val o2 = (x as GestureNode).owner as PressScope
                    started = true
                    if (w.invoke(o2, a1, b, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            4 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as PairValue
                    val a1 = v.first as DragInput
                    val b = v.second
                    val w = arg1 as QuaternaryFunction
                    val o2 = (x as GestureNode).owner as ReleaseScope
                    started = true
                    if (w.invoke(o2, a1, b, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Collects a flow read from the state holder and sends each value into a
            // ValueCollector that writes through the sink, the holder and the state cell.
            5 -> {
                val w = arg1 as StateHolder
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as ValueSink
                    val o2 = Flows.fromSource(SourceReader(w, 0.toByte()))
                    val bq1 = ValueCollector(v, w, x as StateCell, 0.toByte())
                    started = true
                    if (o2.collect(bq1, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Queues a bring-into-view request and suspends until it is resumed. Nothing is queued
            // when the bounds are unknown or already fully visible; in that case the body finishes
            // at once with Unit.
            6 -> {
                val v = arg0 as ViewRequestHandler
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val o2 = v.node
                    val ih = BoundsSource(v, arg1 as LayoutCoords, x as DeferredLambda)
                    started = true
                    val qo = ih.invoke() as Bounds?
                    var o3: Any?
                    if (qo != null && !ScrollIntoViewNode.isFullyVisible(o2, qo, 0L, 0L, 3)) {
                        // A cancellable continuation intercepted from this frame; the request
                        // holds it, and getResult below decides whether the body suspends.
                        val zo = CancellableCont(1, ContinuationUtils.intercepted(this))
                        zo.initCancellability()
                        val sj = ViewRequest(ih, zo)
                        val t1 = o2.requests
                        val a1 = t1.items
                        // Bounds are read again, and a null result resumes the continuation with
                        // Unit straight away, so getResult returns without suspending.
                        val qo1 = ih.invoke() as Bounds?
                        if (qo1 == null) {
                            zo.resumeWith(a)
                        } else {
                            // Cancelling the continuation removes its request from the queue, so
                            // cancelled callers do not stay in the list.
                            zo.invokeOnCancellation(RemoveRequestHandler(t1, sj, 11.toByte()))
                            // Walk the queued requests from the newest and place this one behind
                            // the first request whose bounds contain it.
                            val vy = Ranges.until(0, a1.size)
                            // The loop runs b from the last index down to a2, which is 0; an empty
                            // list skips it and the request goes to index 0.
                            val a2 = vy.first
                            var b = vy.last
                            run l1@{
                                if (a2 <= b) {
                                    while (true) {
                                        val qo2 = (a1.content[b] as ViewRequest).currentBounds.invoke() as Bounds?
                                        if (qo2 != null) {
                                            val qo3 = qo1.intersect(qo2)
                                            // The intersection equals the new bounds, so the new
                                            // request nests inside this one and goes right after
                                            // it. For example, with [A, B] where N intersected
                                            // with B equals N, N is inserted at index 2.
                                            if (qo3 == qo1) {
                                                a1.insert(b + 1, sj)
                                                return@l1
                                            }
                                            // Neither area contains the other. Every queued
                                            // request from the end down to index b is cancelled
                                            // with the exception, counting down so the loop stops
                                            // exactly at b.
                                            if (qo3 != qo2) {
                                                val e = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = a1.size - 1
                                                if (i >= b) {
                                                    while (true) {
                                                        (a1.content[i] as ViewRequest).continuation.cancel(e)
                                                        if (i == b) {
                                                            break
                                                        }
                                                        i--
                                                    }
                                                }
                                            }
                                        }
                                        // When no request contains the new bounds, the loop ends
                                        // at index 0 and the request goes to the front. For
                                        // example, if N intersected with B equals B and N
                                        // intersected with A equals A, neither test fires and N
                                        // ends up first.
                                        if (b == a2) {
                                            break
                                        }
                                        b--
                                    }
                                }
                                a1.insert(0, sj)
                            }
                            // The animation is launched only if the node is not already animating;
                            // a running animation reads the queue itself.
                            if (!o2.animating) {
                                o2.launchAnimation(0L)
                            }
                        }
                        // getResult returns the marker if the continuation is still pending; any
                        // other outcome is mapped to Unit.
                        o3 = zo.getResult()
                        if (o3 !== qm) {
                            o3 = a
                        }
                    } else {
                        o3 = a
                    }
                    if (o3 === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Registers a ScopeCallback for the receiver with the registry before running the
            // callback, so registration happens even if the callback suspends.
            7 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as ReceiverScope
                    (arg1 as ScopeRegistry).register(ScopeCallback(v, 21.toByte()))
                    val dl = x as SuspendCallback
                    started = true
                    if (dl.invoke(v, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Produces a channel from the source inside the scope in arg0, drops the scope
            // reference, and emits every element into the emitter, passing true to emitAll.
            8 -> {
                val v = arg0 as TaskScope
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val w = arg1 as Emitter
                    val ml = (x as ChannelSource).produceIn(v)
                    arg0 = null
                    started = true
                    val o2 = EmitUtils.emitAll(w, ml, true, this)
                    if (o2 === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Collects the distinct values of a flow built from the screen state and the state
            // cell, and passes each one to a StateObserver on the view model.
            9 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as ScreenState
                    val w = arg1 as StateCell
                    val x1 = FlowOps.distinct(Flows.fromSource(DeferredLambda(v, w, 19.toByte())))
                    val nv = StateObserver(x as MainViewModel, 0.toByte())
                    started = true
                    if (x1.collect(nv, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Starts collecting the holder flow into a PairObserver over the two state cells. The
            // first call returns the marker whatever collect returns, so this body only finishes
            // through a resume.
            10 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val a1 = (arg0 as ListController).holder.flow
                    val pv = PairObserver(arg1 as StateCell, x as StateCell, 0.toByte())
                    started = true
                    a1.collect(pv, this)
                    a = qm
                }
                return a
            }
            // Resets both scrollers first, so a non-draft entry ends with both reset and nothing
            // else done.
            11 -> {
                val yy = x as EntryState
                val w = arg1 as ListScroller
                val v = arg0 as ListScroller
                val u = started
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Coroutines.throwOnFailure(r)
                } else {
                    Coroutines.throwOnFailure(r)
                    v.reset()
                    w.reset()
                    if (yy.type != EntryType.DraftEntry) {
                        return a
                    }
                    // For a draft entry, the body waits for the next frame of this coroutine's
                    // frame clock before scrolling, so the scroll happens after the frame is
                    // rendered.
                    val zf = FrameTask(16.toByte())
                    started = true
                    if (FrameClocks.frameClock(context).awaitFrame(zf, this) === qm) {
                        return qm
                    }
                }
                // isPrimary selects which scroller goes to the top: the one from arg0 when true,
                // the one from arg1 otherwise.
                val z = yy.isPrimary
                val n = ScrollPosition.TOP
                if (z) {
                    v.scrollTo(n)
                } else {
                    w.scrollTo(n)
                }
                return a
            }
            // Saves the draft payload on the saver's dispatcher. A thrown exception becomes a
            // ResultFailure, so the body itself does not throw for a save error and logs it
            // instead.
            12 -> {
                val w = arg1 as MainViewModel
                val u = started
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o2 = try {
                        Coroutines.throwOnFailure(r)
                        a
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val a1 = x as DraftPayload
                    o2 = try {
                        val e1 = w.saveHandler
                        arg0 = null
                        started = true
                        val a2 = e1.saver
                        val o3 = Coroutines.withContext(a2.dispatcher, SaveTask(18.toByte(), null, a2, a1), this)
                        if (o3 === qm) {
                            return qm
                        }
                        a
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                }
                val e = ResultErrors.exceptionOrNull(o2)
                if (e != null) {
                    AppLog.instance.error(e)
                }
                // Only a successful save triggers the refresh; tryEmit does not suspend.
                if (o2 !is ResultFailure) {
                    w.effects.tryEmit(RefreshSignal.INSTANCE)
                }
                return a
            }
            // Reads a Boolean on the prefs dispatcher. On failure, the error is logged and the
            // selection is applied directly.
            13 -> {
                val wh = x as Selection
                val w = arg1 as MainViewModel
                val u = started
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o2 = try {
                        Coroutines.throwOnFailure(r)
                        r as Boolean
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    o2 = try {
                        val g = w.prefsStore
                        arg0 = null
                        started = true
                        val o3 = Coroutines.withContext(g.dispatcher, PrefsTask(g, null, 2.toByte()), this)
                        if (o3 === qm) {
                            return qm
                        }
                        o3 as Boolean
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                }
                val e = ResultErrors.exceptionOrNull(o2)
                if (e != null) {
                    AppLog.instance.error(e)
                    w.applySelection(wh)
                }
                if (o2 !is ResultFailure) {
                    if (o2 as Boolean) {
                        val mu = w.uiState
                        // compareAndSet retries copyWith against the latest value, so a concurrent
                        // change to uiState is not overwritten; the new state carries selection
                        // wh.
                        do {
                            val value = mu.value
                            val updated = UiState.copyWith(value as UiState, null, null, null, null, true, false, wh, false, null, null,
                                false, false, false, false, false, null, null, 0L, null, null, false, null,
                                null, false, null, 0L, null, null, null, -321)
                        } while (!mu.compareAndSet(value, updated))
                    } else {
                        // A false result applies the selection through the view model instead of
                        // the state copy.
                        w.applySelection(wh)
                    }
                }
                return a
            }
            // Runs a StoreTask for the item id and account on the store's dispatcher. An error is
            // logged and also sent to CrashReporter, and the body still completes with Unit.
            14 -> {
                val w = arg1 as MainViewModel
                val u = started
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o2 = try {
                        Coroutines.throwOnFailure(r)
                        a
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val rb = x as ItemRef
                    o2 = try {
                        val s = w.itemStore
                        val y = w.account
                        val a1 = rb.id
                        arg0 = null
                        started = true
                        val o3 = Coroutines.withContext(s.dispatcher, StoreTask(s, y, a1, null, 4.toByte()), this)
                        if (o3 === qm) {
                            return qm
                        }
                        a
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                }
                val e = ResultErrors.exceptionOrNull(o2)
                if (e != null) {
                    AppLog.instance.error(e)
                    CrashReporter.report(e)
                }
                return a
            }
            // Runs a WorkerBlock inside a DEFERRED transaction and returns the transaction's
            // result as is, whether it is the marker or a value; on resume, r is that value.
            15 -> {
                val u = started
                val o2: Any?
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                        o2 = r
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as ConnectionScope
                    val ng1 = WorkerBlock(4.toByte(), null, arg1 as DatabaseOps, x as QueryArgs)
                    started = true
                    o2 = v.withTransaction(TransactionMode.DEFERRED, ng1, this)
                }
                return o2
            }
            // Runs a ScopeTask inside coroutineScope and passes its result through unchanged, like
            // kind 15.
            16 -> {
                val u = started
                val o2: Any?
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                        o2 = r
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val sg1 = ScopeTask(4.toByte(), null, arg1 as BinaryFunction, x as ContextElement)
                    started = true
                    o2 = Scopes.coroutineScope(sg1, this)
                }
                return o2
            }
            // Submits the block as a QueuedJob to the stage's queue, then suspends awaiting its
            // CompletableResult. The value the job completes with becomes this lambda's result.
            17 -> {
                val w = arg1 as PipelineStage
                val v = arg0 as TaskScope
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                        o1 = r
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val vb = CompletableResult()
                    val block = x as BinaryFunction
                    val iu: StageContext = w.contextSource.current()
                    // A ContextElement is replaced by a ContextWrapper around its element; any
                    // other context is passed to the job as is.
                    val iu1: StageContext = if (iu is ContextElement) ContextWrapper(iu.element) else iu
                    val j = QueuedJob(block, vb, iu1, v.getScopeContext(), null)
                    val p: Awaitable = vb
                    val l = w.queue
                    // trySend does not suspend; a closed channel throws its cause, or a
                    // ClosedSendChannelException when it closed without one.
                    val o2 = (l.channel as BufferedChannel2).trySend(j)
                    if (o2 is ClosedResult) {
                        val a1 = o2.cause
                        throw a1 ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (o2 !is FailedResult) {
                        // The first job queued starts the worker that drains the queue.
                        if (((l.counter as AtomicHolder).value as AtomicInteger).getAndIncrement() == 0) {
                            Coroutines.launch(l.scope as LaunchScope, null, null, WorkerBlock(l, null, 14.toByte()), 3)
                        }
                        arg0 = null
                        started = true
                        // The job is already queued and the worker is started when needed, so
                        // awaiting cannot miss the completion.
                        val o3 = p.await(this)
                        o1 = if (o3 === qm) qm else o3
                    } else {
                        Errors.illegalState("Check failed.")
                    }
                }
                return o1
            }
            // Applies a premium flag without suspending. For example, with started = true,
            // isPremium() true and premium = false, the key is set to false; if started is false,
            // isPremium() is false or premium is null, the key is removed.
            18 -> {
                val v = arg0 as MutablePrefs
                Coroutines.throwOnFailure(r)
                if (started && (arg1 as ChatRepository).isPremium()) {
                    val b = x as Boolean?
                    if (b != null) {
                        v.put(ChatRepository.premiumKey, b)
                        return a
                    }
                }
                v.remove(ChatRepository.premiumKey)
                return a
            }
            // Sets busy to true for the whole run of the block, including any suspension. It is
            // reset to false on completion, on a thrown exception and on a failed resume.
            19 -> {
                val d = (arg1 as LoadingController).busy
                val u = started
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Coroutines.throwOnFailure(r)
                    } catch (e: Throwable) {
                        d.value = false
                        throw e
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as DragReceiver
                    d.value = true
                    try {
                        val block = x as BinaryFunction
                        started = true
                        if (block.invoke(v, this) === qm) {
                            return qm
                        }
                    } catch (e: Throwable) {
                        d.value = false
                        throw e
                    }
                }
                d.value = false
                return a
            }
            // Runs a kind 19 task under the controller's lock with priority w and the controller's
            // receiver, so the busy flag covers only the time the mutation body runs.
            20 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as LoadingController
                    val c = v.lock
                    val b = v.receiver
                    val w = arg1 as MutationPriority
                    val p = SuspendTask2(19.toByte(), null, v, x as BinaryFunction)
                    started = true
                    if (ChannelOps.runMutation(MutateBlock(w, c, p, b, null), this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Copies the byte source into the writer's output with no length limit
            // (Long.MAX_VALUE). A cancellation cancels the read channel with the same exception;
            // any other failure cancels it with a "Receive failed" cause before rethrowing.
            21 -> {
                val m = x as ReadChannel
                val u = started
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o2 = try {
                        Coroutines.throwOnFailure(r)
                        r
                    } catch (e1: CancellationException) {
                        ChannelOps.cancel(m, e1)
                        throw e1
                    } catch (e: Throwable) {
                        ChannelOps.cancel(m, Cancellations.create("Receive failed", e))
                        throw e
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as WriterScope
                    o2 = try {
                        val w = arg1 as ByteSource
                        val a1 = v.output
                        started = true
                        val o3 = ChannelOps.copyTo(w, a1, Long.MAX_VALUE, this)
                        if (o3 === qm) {
                            return qm
                        }
                        o3
                    } catch (e1: CancellationException) {
                        ChannelOps.cancel(m, e1)
                        throw e1
                    } catch (e: Throwable) {
                        ChannelOps.cancel(m, Cancellations.create("Receive failed", e))
                        throw e
                    }
                }
                // The copied count is converted to a long and then discarded; a failed conversion
                // still cancels the read channel.
                try {
                    (o2 as Number).toLong()
                    return a
                } catch (e1: CancellationException) {
                    ChannelOps.cancel(m, e1)
                    throw e1
                } catch (e: Throwable) {
                    ChannelOps.cancel(m, Cancellations.create("Receive failed", e))
                    throw e
                }
            }
            // Mirrors kind 19 for gestures: inProgress is true while the block runs and false
            // after it finishes or throws.
            22 -> {
                val e = (arg1 as GestureController).inProgress as BooleanState
                val u = started
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Coroutines.throwOnFailure(r)
                    } catch (e1: Throwable) {
                        e.value = false
                        throw e1
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as GestureReceiver
                    e.value = true
                    try {
                        val block = x as BinaryFunction
                        started = true
                        if (block.invoke(v, this) === qm) {
                            return qm
                        }
                    } catch (e1: Throwable) {
                        e.value = false
                        throw e1
                    }
                }
                e.value = false
                return a
            }
            // Runs a kind 22 task as a mutation under the controller's lock with its receiver;
            // like kind 20, but for the gesture controller.
            23 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0 as GestureController
                    val d = v.lock as MutationLock
                    val c = v.receiver as GestureReceiver
                    val w = arg1 as MutationPriority
                    val p = SuspendTask2(22.toByte(), null, v, x as BinaryFunction)
                    started = true
                    if (ChannelOps.runMutation(MutateBlock(w, d, p, c, null), this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            // Saves the mode code on the store's dispatcher. Only a successful save replaces the
            // state with ModeState of that code; an error is logged.
            24 -> {
                val a1 = (x as ModeOption).code
                val w = arg1 as ModeViewModel
                val u = started
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o2 = try {
                        Coroutines.throwOnFailure(r)
                        a
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    o2 = try {
                        val c = w.store
                        arg0 = null
                        started = true
                        val o3 = Coroutines.withContext(c.dispatcher, SaveModeTask(c, a1, null), this)
                        if (o3 === qm) {
                            return qm
                        }
                        a
                    } catch (e1: Throwable) {
                        ResultFailure(e1)
                    }
                }
                if (o2 !is ResultFailure) {
                    val d = w.state
                    do {
                        val value = d.value
                    } while (!d.compareAndSet(value, ModeState(a1)))
                }
                val e = ResultErrors.exceptionOrNull(o2)
                if (e != null) {
                    AppLog.instance.error(e)
                }
                return a
            }
            // Loads a value from the Context on the IO dispatcher and writes it into the sink.
            25 -> {
                var w = arg1 as ValueSink
                val u = started
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    w = arg0 as ValueSink
                    Coroutines.throwOnFailure(r)
                    o2 = r
                } else {
                    Coroutines.throwOnFailure(r)
                    val qk1 = ContextLoader(x as Context, null, 5.toByte())
                    // The sink moves from arg1 to arg0 before suspending, and the resumed branch
                    // reads it back from arg0.
                    arg1 = null
                    arg0 = w
                    started = true
                    o2 = Coroutines.withContext(IoDispatcher.INSTANCE, qk1, this)
                    if (o2 === qm) {
                        return qm
                    }
                }
                w.value = o2
                return a
            }
            // Opens the file for read and write and copies the reader's channel into it. The file
            // is closed through closeFinally on success and on every failure path.
            26 -> {
                val u = started
                val v: RandomAccessFile
                val w: Closeable
                val o2: Any?
                if (u) {
                    if (!u) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    v = arg0 as RandomAccessFile
                    w = arg1 as Closeable
                    o2 = try {
                        Coroutines.throwOnFailure(r)
                        r
                    } catch (e: Throwable) {
                        Closeables.closeFinally(w, e)
                        throw e
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val w2 = arg1 as ReaderScope
                    v = RandomAccessFile(x as File, "rw")
                    w = v
                    o2 = try {
                        val a1 = w2.channel
                        val channel = v.channel
                        // The file is stored in both arg0 and arg1 so the resumed call can set its
                        // length and close it.
                        arg1 = w
                        arg0 = w
                        started = true
                        val o3 = FileChannels.copyTo(a1, channel, Long.MAX_VALUE, this)
                        if (o3 === qm) {
                            return qm
                        }
                        o3
                    } catch (e: Throwable) {
                        Closeables.closeFinally(w, e)
                        throw e
                    }
                }
                try {
                    // Truncates the file to the copied count, so older content longer than the new
                    // data is removed. For example, if the file held 100 bytes and the copy
                    // returns 40, the file ends 40 bytes long.
                    v.setLength((o2 as Number).toLong())
                } catch (e: Throwable) {
                    Closeables.closeFinally(w, e)
                    throw e
                }
                Closeables.closeFinally(w, null)
                return a
            }
            // Collects the bus events into a ValueCollector that batches into a new list and hands
            // it to the sink in the scope. Like kind 10, the first call always returns the marker.
            27 -> {
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val w = arg1 as TaskScope
                    val list = ArrayList<Any?>()
                    val a1 = (arg0 as EventBus).events
                    val bq1 = ValueCollector(list, w, x as BatchSink, 2.toByte())
                    started = true
                    a1.collect(bq1, this)
                    a = qm
                }
                return a
            }
            // Invokes the emit block with the scope and the emitter, clearing arg0 before any
            // suspension.
            28 -> {
                val v = arg0 as TaskScope
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val w = arg1 as EmitBlock
                    val y = x as Emitter
                    arg0 = null
                    started = true
                    if (w.invoke(v, y, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
            else -> {
                // Kind 29 calls the TernaryFunction with the AnimTarget as its first argument and
                // the arg0 value as its second.
                val u = started
                if (u) {
                    if (u) {
                        Coroutines.throwOnFailure(r)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    Coroutines.throwOnFailure(r)
                    val v = arg0
                    val w = arg1 as TernaryFunction
                    val zk1 = x as AnimTarget
                    started = true
                    if (w.invoke(zk1, v, this) === qm) {
                        a = qm
                    }
                }
                return a
            }
        }
    }

    /**
     * Kind 17 constructor: stage in arg1, block in arg2; create later stores the scope in arg0.
     */
    constructor(cv: PipelineStage, r: BinaryFunction, ae: SignatureMarker?, cl: Continuation2) : super(2, cl) {
        kind=17
        arg1=cv
        arg2=r
    }

    /**
     * General constructor that fills arg1 and arg2. create uses it for most kinds, and kinds 20
     * and 23 use it with a null continuation to build their kind 19 and 22 tasks.
     */
    constructor(b: Byte, cl: Continuation2?, o: Any?, o1: Any?) : super(2, cl) {
        kind=b
        arg1=o
        arg2=o1
    }

    /**
     * Kind 27 constructor: bus in arg0 and sink in arg2; create stores the scope in arg1.
     */
    constructor(lb: EventBus, r: BatchSink, cl: Continuation2) : super(2, cl) {
        kind=27
        arg0=lb
        arg2=r
    }

    /**
     * Captures only arg2; create uses it for kinds 25 and 26 and then sets arg1 itself.
     */
    constructor(o: Any?, cl: Continuation2, b: Byte) : super(2, cl) {
        kind=b
        arg2=o
    }

    /**
     * Sets all three values; create uses it for the kinds that copy arg0 and arg1 and ignore the
     * lambda argument.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, cl: Continuation2, b: Byte) : super(2, cl) {
        kind=b
        arg0=o
        arg1=o1
        arg2=o2
    }

    /**
     * Kind 18 constructor: the started flag is preset here and later read as a condition for
     * storing the premium value.
     */
    constructor(started: Boolean, qv: ChatRepository, premium: Boolean?, cl: Continuation2) : super(2, cl) {
        kind=18
        this.started=started
        arg1=qv
        arg2=premium
    }
}
