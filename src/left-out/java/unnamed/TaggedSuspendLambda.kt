/*
 * Implements many two-argument suspend lambdas in one class: the tag byte, fixed at construction,
 * picks one of 26 bodies, and captured holds the object that body works on. A caller's invoke
 * first runs create, which builds a fresh instance with the same tag and captured value and a zero
 * label, and then starts invokeSuspend on that copy with Unit. invokeSuspend is a resumable state
 * machine: intArgument records which suspending call is pending, so when the continuation resumes,
 * the same body re-enters the matching branch. Each body passes the resumed result through sia.a0
 * before continuing, and an unknown label goes to uc.p and returns null.
 */
package unnamed

import ads_mobile_sdk.`as`
import ads_mobile_sdk.bv3
import ads_mobile_sdk.f11
import ads_mobile_sdk.f84
import ads_mobile_sdk.ff3
import ads_mobile_sdk.gr2
import ads_mobile_sdk.j10
import ads_mobile_sdk.k6
import ads_mobile_sdk.kh3
import ads_mobile_sdk.ki2
import ads_mobile_sdk.nh1
import ads_mobile_sdk.pr2
import ads_mobile_sdk.ti1
import ads_mobile_sdk.tm
import ads_mobile_sdk.vx3
import ads_mobile_sdk.yv0
import ads_mobile_sdk.yz0
import ads_mobile_sdk.zn

import android.util.Base64
import android.widget.Magnifier

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import java.util.Date
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites; [tag] selects the body. [intArgument] is the
 * state-machine label, except for tag 10 where it carries the text size to store.
 */
class TaggedSuspendLambda : g18, r93 {
    /**
     * Chooses the body in create, invoke and invokeSuspend. Values 0 to 24 have their own
     * branches, and any other value falls to the last branch, which create always builds with tag
     * 25.
     */
    @JvmField
    val tag: Byte

    /**
     * Holds the object a body reads. For tag 5 it holds the collector until the emit step clears
     * it. For tag 24 it holds the iterator still being drained, so that a resumed call continues
     * where it stopped.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Resume label. Each body stores the next value here just before a suspending call, so a later
     * resume selects the branch after that call. Labels used here run from 0 to 3, well inside the
     * byte range.
     */
    @JvmField
    var intArgument: Byte = 0

    /**
     * Builds a tag 10 lambda. The Int is narrowed with toByte, so sizes outside -128..127 wrap:
     * 200 becomes -56, and that is what tag 10 later stores.
     */
    constructor(hc: hc3, intArg: Int, continuation: cl1) : super(2, continuation) {
        tag = 10
        captured = hc
        intArgument = intArg.toByte()
    }

    /**
     * Leaves captured null. create uses this form for tags 5 and 24, whose bodies take their data
     * from the invoke argument or from d.i and d.j instead.
     */
    constructor(arity: Int, cont: cl1, tag: Byte) : super(arity, cont) {
        this.tag = tag
    }

    /**
     * General form used by create for most tags: arity 2 and the given captured object, with the
     * label left at 0.
     */
    constructor(captured: Any?, cont: cl1, tag: Byte) : super(2, cont) {
        this.tag = tag
        this.captured = captured
    }

    /**
     * Returns a new instance sharing this one's tag and captured object but starting at label 0
     * (tag 10 instead copies its stored size). Each call therefore runs its own state machine
     * without disturbing another run's saved label. The captured object is cast back to the type
     * the tag's body expects, so a mismatched object throws ClassCastException here rather than
     * later.
     */
    override fun create(value: Any?, completion: cl1): cl1 {
        return when (tag) {
            0.toByte() -> TaggedSuspendLambda(captured as w41, completion, 0)
            1.toByte() -> {
                val lambda = TaggedSuspendLambda(captured as s88, completion, 1)
                (value as en5).a
                lambda
            }
            2.toByte() -> TaggedSuspendLambda(captured as cv1, completion, 2)
            3.toByte() -> TaggedSuspendLambda(captured as xp4, completion, 3)
            4.toByte() -> TaggedSuspendLambda(captured as m45, completion, 4)
            5.toByte() -> {
                // Tag 5 takes its collector from the invoke argument rather than from this
                // instance, so each invocation emits into its own collector.
                val lambda = TaggedSuspendLambda(2, completion, 5)
                lambda.captured = value
                lambda
            }
            6.toByte() -> TaggedSuspendLambda(captured as qa6, completion, 6)
            7.toByte() -> TaggedSuspendLambda(captured as lw6, completion, 7)
            8.toByte() -> TaggedSuspendLambda(captured as ma4, completion, 8)
            9.toByte() -> TaggedSuspendLambda(captured as n18, completion, 9)
            // Passes intArgument back through the tag 10 constructor, which narrows it again. The
            // value is already a byte, so it survives unchanged.
            10.toByte() -> TaggedSuspendLambda(captured as hc3, intArgument.toInt(), completion)
            11.toByte() -> TaggedSuspendLambda(captured as j10, completion, 11)
            12.toByte() -> TaggedSuspendLambda(captured as nh1, completion, 12)
            13.toByte() -> TaggedSuspendLambda(captured as gr2, completion, 13)
            14.toByte() -> TaggedSuspendLambda(captured as kh3, completion, 14)
            15.toByte() -> TaggedSuspendLambda(captured as k6, completion, 15)
            16.toByte() -> TaggedSuspendLambda(captured as yz0, completion, 16)
            17.toByte() -> TaggedSuspendLambda(captured as pr2, completion, 17)
            18.toByte() -> TaggedSuspendLambda(captured as zn, completion, 18)
            19.toByte() -> TaggedSuspendLambda(captured as bv3, completion, 19)
            20.toByte() -> TaggedSuspendLambda(captured as f84, completion, 20)
            21.toByte() -> TaggedSuspendLambda(captured as yv0, completion, 21)
            22.toByte() -> TaggedSuspendLambda(captured as vx3, completion, 22)
            23.toByte() -> TaggedSuspendLambda(captured as ff3, completion, 23)
            // Tag 24 captures nothing; its body starts from an iterator over d.i.
            24.toByte() -> TaggedSuspendLambda(2, completion, 24)
            else -> TaggedSuspendLambda(captured as com.moloco.sdk.internal.ilrd.d, completion, 25)
        }
    }

    /**
     * Entry point for a two-argument call. p2 is the continuation and p1 the lambda's argument.
     * The result is what the new instance's first invokeSuspend run returns: usually Unit, a
     * Boolean for tag 21, or COROUTINE_SUSPENDED, except where a branch below overrides it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = Unit
        return when (tag) {
            // Tag 1 skips the pm1 cast because create reads p1 as an en5.
            1.toByte() -> (create(p1, p2 as cl1) as TaggedSuspendLambda).invokeSuspend(lambda)
            // Tag 5 passes p1 as a y03, which create stores as the collector to emit into.
            5.toByte() -> (create(p1 as y03, p2 as cl1) as TaggedSuspendLambda).invokeSuspend(lambda)
            11.toByte(),
            12.toByte(),
            13.toByte(),
            15.toByte(),
            16.toByte(),
            17.toByte(),
            18.toByte(),
            19.toByte(),
            20.toByte(),
            21.toByte(),
            22.toByte(),
            23.toByte(),
            -> (create(p1 as pm1, p2 as cl1) as TaggedSuspendLambda).invokeSuspend(lambda)
            // Tag 14 builds its instance directly; p1 is only type-checked and otherwise ignored.
            14.toByte() -> {
                p1 as pm1
                val arg = p2 as cl1
                TaggedSuspendLambda(captured as kh3, arg, 14).invokeSuspend(lambda)
                // The tag 14 body loops forever and leaves only by suspending or throwing, so
                // reporting COROUTINE_SUSPENDED matches what it would return.
                qm1.COROUTINE_SUSPENDED
            }
            10.toByte() -> {
                (create(p1 as pm1, p2 as cl1) as TaggedSuspendLambda).invokeSuspend(lambda)
                // Tag 10's body finishes in one step, so Unit is returned whatever invokeSuspend
                // gave.
                lambda
            }
            3.toByte() -> {
                (create(p1 as pm1, p2 as cl1) as TaggedSuspendLambda).invokeSuspend(lambda)
                // Tag 3 also loops without end, and from a fresh label it only returns
                // COROUTINE_SUSPENDED, so the marker is returned directly.
                qm1.COROUTINE_SUSPENDED
            }
            else -> (create(p1 as pm1, p2 as cl1) as TaggedSuspendLambda).invokeSuspend(lambda)
        }
    }

    /**
     * Resumes the body chosen by tag at the step saved in intArgument. result is the value
     * delivered by the last suspending call, or Unit on the first run. The return is either
     * COROUTINE_SUSPENDED, meaning the body will be resumed later, or the body's final value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unitValue: Any? = Unit
        val suspendedFlag: Any = qm1.COROUTINE_SUSPENDED
        // Reassigned by bodies whose suspending call yields a value, so the same variable carries
        // that value whether the call finished at once or through a later resume.
        var res = result
        when (tag) {
            0.toByte() -> {
                val owner = captured as w41
                // owner.F.U(Unit) runs when this body completes or throws, but not when it
                // suspends, so it runs once at the end of a run rather than at each suspension.
                val lock = owner.F
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        try {
                            val target = owner.y
                            // Label 1 is stored before owner.r, so that if it suspends, the resume
                            // skips straight to the second step.
                            intArgument = 1
                            if (owner.r(target, this) === suspendedFlag) {
                                return suspendedFlag
                            }
                        } catch (e: Throwable) {
                            lock.U(unitValue)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            sia.a0(res)
                        } catch (e: Throwable) {
                            lock.U(unitValue)
                            throw e
                        }
                    }
                    2 -> {
                        try {
                            sia.a0(res)
                        } catch (e: Throwable) {
                            lock.U(unitValue)
                            throw e
                        }
                        lock.U(unitValue)
                        return unitValue
                    }
                    else -> {
                        // An unknown label is handed to uc.p and the body returns null; every
                        // multi-step body below uses the same guard.
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    intArgument = 2
                    // Reads owner.A.value only after owner.r has finished, so the value taken is
                    // the one current at that point.
                    val value = owner.A.value as r31
                    val current = value.z as? c31
                    // Calls owner.e only when the r31's z is a c31 whose a is a t21. Otherwise the
                    // step completes at once with Unit and the body ends.
                    val step = if (current != null && current.a is t21) {
                        owner.e(n31(current, value.y), this)
                    } else {
                        unitValue
                    }
                    if (step === suspendedFlag) {
                        return suspendedFlag
                    }
                } catch (e: Throwable) {
                    lock.U(unitValue)
                    throw e
                }
                lock.U(unitValue)
                return unitValue
            }

            1.toByte() -> {
                val owner = captured as s88
                val fieldState = owner.a
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        intArgument = 1
                        owner.z()
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // With no handler in owner.f, the body ends here with Unit and nothing is passed
                // on.
                val handler = owner.f ?: return unitValue
                // Both values come from separate fieldState.d() calls, made after owner.z() has
                // run.
                val text = fieldState.d().d
                val selection = fieldState.d().e
                intArgument = 2
                return if (handler.d(text, selection, this) === suspendedFlag) suspendedFlag else unitValue
            }

            2.toByte() -> {
                val owner = captured as cv1
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val source = owner.i
                        intArgument = 1
                        // Waits on source.c before building the flow, so collection only begins
                        // after that call completes.
                        if ((source.c as vb1).y(this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Collection suspends until the flow finishes, and each value goes to a zk built
                // around the owner.
                val flow = v04.h(owner.c().b(), -1)
                val collector = zk(owner, 6.toByte())
                intArgument = 2
                return if (flow.collect(collector, this) === suspendedFlag) suspendedFlag else unitValue
            }

            3.toByte() -> {
                val owner = captured as xp4
                var step: Int
                // A resume sets the loop's starting step from the saved label: 1 after the request
                // wait, 2 after the frame wait.
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        step = 0
                    }
                    1 -> {
                        sia.a0(res)
                        step = 1
                    }
                    2 -> {
                        sia.a0(res)
                        step = 2
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Runs until cancelled: waits for a request, then updates the magnifier on the next frame.
                while (true) {
                    when (step) {
                        0 -> {
                            val requests = owner.E
                            // When owner.E is null, the wait is skipped and the loop moves
                            // straight to the magnifier check.
                            if (requests != null) {
                                intArgument = 1
                                if (requests.d(this) === suspendedFlag) {
                                    return suspendedFlag
                                }
                            }
                            step = 1
                        }
                        1 -> {
                            // Without a value in owner.z, the frame wait is skipped and the loop
                            // goes back to waiting for a request.
                            if (owner.z != null) {
                                val frameCallback = dl4(6.toByte())
                                intArgument = 2
                                // Suspends on the call obtained from pc9.C(context) with an sc3
                                // wrapping the dl4, so the update below runs only after that call
                                // completes.
                                if (pc9.C(context).a(sc3(frameCallback, 1.toByte()), this) === suspendedFlag) {
                                    return suspendedFlag
                                }
                                step = 2
                            } else {
                                step = 0
                            }
                        }
                        else -> {
                            // owner.z is read again after the wait rather than reused, so a value
                            // cleared during the wait is not updated.
                            val magnifier = owner.z
                            if (magnifier != null) {
                                (magnifier.b as Magnifier).update()
                            }
                            step = 0
                        }
                    }
                }
            }

            4.toByte() -> {
                val owner = captured as m45
                // state is updated through a retry loop: read state.value, build a copy with
                // g45.a(current, false, false, 7), and repeat until state.k accepts it. Every
                // ending of this body with a known label runs that reset, whether normal or
                // thrown, while suspensions do not.
                val state = owner.f
                var failure: Throwable? = null
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        try {
                            val loader = owner.d
                            intArgument = 1
                            if (loader.a.e(false, this) === suspendedFlag) {
                                return suspendedFlag
                            }
                        } catch (e: CancellationException) {
                            do {
                                val current = state.value
                            } while (!state.k(current, g45.a(current as g45, false, false, 7)))
                            throw e
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            sia.a0(res)
                        } catch (e: CancellationException) {
                            do {
                                val current = state.value
                            } while (!state.k(current, g45.a(current as g45, false, false, 7)))
                            throw e
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // At label 2 the error handler has already run. A failure reported from it
                    // resets the flags and propagates.
                    2 -> {
                        try {
                            sia.a0(res)
                        } catch (e: Throwable) {
                            do {
                                val current = state.value
                            } while (!state.k(current, g45.a(current as g45, false, false, 7)))
                            throw e
                        }
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // With no failure, the handler is skipped and only the reset runs.
                if (failure != null) {
                    try {
                        val errorHandler = owner.m
                        intArgument = 2
                        if (errorHandler.w(this, failure) === suspendedFlag) {
                            return suspendedFlag
                        }
                    } catch (e: Throwable) {
                        do {
                            val current = state.value
                        } while (!state.k(current, g45.a(current as g45, false, false, 7)))
                        throw e
                    }
                }
                // Clear the in-progress flags once the work has finished.
                do {
                    val current = state.value
                } while (!state.k(current, g45.a(current as g45, false, false, 7)))
                return unitValue
            }

            5.toByte() -> {
                val collector: y03
                val action: qr6?
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        collector = captured as y03
                        action = null
                    }
                    1 -> {
                        collector = captured as y03
                        sia.a0(res)
                        action = res as qr6?
                    }
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only LAUNCH_INITIAL_REFRESH yields true. A null action, as on the first run at
                // label 0, yields false.
                val initialRefresh = action == qr6.LAUNCH_INITIAL_REFRESH
                val loadState = ft5(initialRefresh, gt5.O)
                // captured is cleared before the emit, so this instance no longer references the
                // collector while the emit is suspended.
                captured = null
                intArgument = 2
                return if (collector.emit(loadState, this) === suspendedFlag) suspendedFlag else unitValue
            }

            6.toByte() -> {
                val owner = captured as qa6
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        intArgument = 1
                        // owner.e must finish before the Opened value is passed to owner.i.
                        if (owner.e(this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                intArgument = 2
                return if (owner.i(ig6.Opened, this) === suspendedFlag) suspendedFlag else unitValue
            }

            7.toByte() -> {
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        // Builds a value from 5000 milliseconds and passes it to m1a.u. Only after
                        // that call completes is Unit emitted on lw6.d.
                        val pause = k2a.F(5000L, mg2.MILLISECONDS)
                        intArgument = 1
                        if (m1a.u(pause, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val events = (captured as lw6).d
                intArgument = 2
                return if (events.emit(unitValue, this) === suspendedFlag) suspendedFlag else unitValue
            }

            8.toByte() -> {
                // (captured as ma4).b must be a t8. Its a supplies both the data read here and the
                // write call at the end.
                val store = (captured as ma4).b as t8
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val data = store.a.data
                        val mapped = p8(data, store, 0.toByte())
                        val onError = q8(3, null, 0.toByte())
                        val guarded = p13(mapped, onError, 1.toByte())
                        intArgument = 1
                        // The data is wrapped by p8 and then by p13 with a q8. p27.O's result, an
                        // m8 or null, arrives either here or as res on the label 1 resume.
                        res = p27.O(guarded, this)
                        if (res === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Keep only the ten most recent timestamps, then append the current one.
                val history = res as m8?
                val list = d91.J0(10, (history ?: m8(cm2.a)).a)
                // The queue's capacity is 10, and this constructor throws IllegalArgumentException
                // when given more elements, so the list must hold at most 10. The true argument
                // makes the queue fair.
                val queue = ArrayBlockingQueue<Any>(10, true, list as Collection<Any>)
                // Worked numbers: 10 stored entries drop to 9 here and reach 10 after the offer; 4
                // entries skip the loop and become 5.
                while (queue.size >= 10) {
                    queue.poll()
                }
                // Date().time is milliseconds since the epoch, stored as a Long.
                val time = Date().time
                queue.offer(time)
                // The queue iterates oldest first. Its contents go through d91.N0 into a new m8,
                // which store.a then writes.
                val updated = m8(d91.N0(queue))
                intArgument = 2
                return if (store.a(updated, this) === suspendedFlag) suspendedFlag else unitValue
            }

            9.toByte() -> {
                val owner = captured as n18
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val handler: PointerInputEventHandler = owner.q
                        // The label jumps straight to 2, so a resume at 1 or at 2 ends with Unit.
                        intArgument = 2
                        return if (handler.invoke(owner, this) === suspendedFlag) suspendedFlag else unitValue
                    }
                    1, 2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            10.toByte() -> {
                // Runs in one step without suspending. The stored value is the byte in intArgument
                // widened back to Int, so a wrapped size stays negative.
                sia.a0(result)
                val hc = captured as hc3
                hc.a.a.c("chat_text_size_sp", intArgument.toInt())
                return unitValue
            }

            11.toByte() -> {
                val owner = captured as j10
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val flags = owner.m
                        // Default of 60 seconds handed to the lookup through owner.m. The a of the
                        // returned ig2 is the pause passed to m1a.u.
                        val fallback = k2a.E(60, mg2.SECONDS)
                        val pause = (flags.a("gads:cld_fetch_delay_on_cache_hit", ig2(fallback),
                                `as`.`a$13`) as ig2).a
                        intArgument = 1
                        if (m1a.u(pause, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                intArgument = 2
                // After the pause, sia.e0 runs a zi8 built from the owner with owner.c, and the
                // body finishes when that call does.
                return if (sia.e0(owner.c, zi8(owner, true, null, null), this) === suspendedFlag) {
                    suspendedFlag
                } else {
                    unitValue
                }
            }

            12.toByte() -> {
                val lambda = captured as nh1
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        intArgument = 1
                        // nh1.b yields a ti1, either directly or through the label 1 resume.
                        res = nh1.b(lambda, this)
                        if (res === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val state = res as ti1
                // If state.A() is false, the body ends without calling nh1.a.
                if (!state.A()) {
                    return unitValue
                }
                val listId = state.v()
                intArgument = 2
                // state.v() is passed on together with a null a54.
                return if (nh1.a(lambda, listId, null as a54?, this as dl1) === suspendedFlag) {
                    suspendedFlag
                } else {
                    unitValue
                }
            }

            13.toByte() -> {
                val owner = captured as gr2
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val flags = owner.c
                        // Same pattern as tag 11, with a 180-second default. gr2.a starts only
                        // after the looked-up duration has been passed to m1a.u and that call has
                        // completed.
                        val fallback = k2a.E(180, mg2.SECONDS)
                        val duration = (flags.a("gads:play_prewarm_manager_connection_duration", ig2(fallback),
                                `as`.`a$13`) as ig2).a
                        intArgument = 1
                        if (m1a.u(duration, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                intArgument = 2
                return if (gr2.a(owner, this) === suspendedFlag) suspendedFlag else unitValue
            }

            14.toByte() -> {
                val owner = captured as kh3
                var failure: Throwable? = null
                // step selects the loop position: 0 takes a task from owner.b, 1 runs it, and 2
                // reports a failure.
                var step: Int
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        step = 0
                    }
                    1 -> {
                        sia.a0(res)
                        step = 1
                    }
                    // A resume at label 2 means a task has finished. A normal result goes back to
                    // taking the next task, and a thrown one goes to the report step.
                    2 -> {
                        try {
                            sia.a0(res)
                            step = 0
                        } catch (e: Throwable) {
                            failure = e
                            step = 2
                        }
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Serial task queue: take the next task, run it, log failures, repeat.
                while (true) {
                    when (step) {
                        0 -> {
                            val tasks = owner.b
                            intArgument = 1
                            res = tasks.d(this)
                            if (res === suspendedFlag) {
                                return suspendedFlag
                            }
                            step = 1
                        }
                        1 -> {
                            // res holds the task taken in step 0, whether tasks.d returned it
                            // directly or through the label 1 resume.
                            val task = res as d93
                            try {
                                intArgument = 2
                                if (task.invoke(this) === suspendedFlag) {
                                    return suspendedFlag
                                }
                                step = 0
                            } catch (e: Throwable) {
                                failure = e
                                step = 2
                            }
                        }
                        else -> {
                            (owner.a as vx3).a("Exception caught executing serial event queue task", failure)
                            // After reporting, the loop continues with the next task, so one
                            // failing task does not stop the queue.
                            step = 0
                        }
                    }
                }
            }

            15.toByte() -> {
                val owner = captured as k6
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        // The pause comes from owner.m, and k6.a runs once m1a.u has completed.
                        val pause = owner.m
                        intArgument = 1
                        if (m1a.u(pause, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                intArgument = 2
                return if (k6.a(owner, this) === suspendedFlag) suspendedFlag else unitValue
            }

            16.toByte() -> {
                val owner = captured as yz0
                // True only on a resume after owner.e, so that run skips the owner.m check and
                // goes straight to owner.c.
                val pastStartCheck: Boolean
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val flags = owner.e
                        // Default of 3000 milliseconds for the lookup through the flags object
                        // held in the e field, a different member from the owner.e call below.
                        val fallback = k2a.E(3000, mg2.MILLISECONDS)
                        val timeout = (flags.a("gads:timeout_for_show_call_succeed:ms", ig2(fallback),
                                `as`.`a$8`) as ig2).a
                        intArgument = 1
                        if (m1a.u(timeout, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                        pastStartCheck = false
                    }
                    1 -> {
                        sia.a0(res)
                        pastStartCheck = false
                    }
                    2 -> {
                        sia.a0(res)
                        pastStartCheck = true
                    }
                    3 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!pastStartCheck) {
                    // If owner.m is already true when the wait ends, the body stops without
                    // logging or calling owner.e or owner.c.
                    if (owner.m.get()) {
                        return unitValue
                    }
                    f11.c("Full screen Activity took too long to start.", null)
                    intArgument = 2
                    if (owner.e(this) === suspendedFlag) {
                        return suspendedFlag
                    }
                }
                // Both paths end with owner.c. Label 3 makes its resume return Unit.
                intArgument = 3
                return if (owner.c(this) === suspendedFlag) suspendedFlag else unitValue
            }

            17.toByte() -> {
                val owner = captured as pr2
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        // The pause is owner.a.C0, and pr2.a runs only after m1a.u completes.
                        val pause = owner.a.C0
                        intArgument = 1
                        if (m1a.u(pause, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                intArgument = 2
                return if (pr2.a(owner, this) === suspendedFlag) suspendedFlag else unitValue
            }

            18.toByte() -> {
                val owner = captured as zn
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val data = (owner.b.a.get() as zt1).data
                        intArgument = 1
                        res = p27.O(data, this)
                        if (res === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A missing entry ends the body.
                val stored = res as tm? ?: return unitValue
                val json = stored.B()
                // An empty string or a C() value below 2 ends the body. For example, C() of 1
                // returns here without parsing.
                if (json.length == 0 || stored.C() < 2) {
                    return unitValue
                }
                val flags = owner.d
                // The expiry check runs only when this flag is enabled (default false). In that
                // case, an entry for which owner.a(stored) is false is dropped.
                if ((flags.a("gads:app_settings_expiry_check_on_init:enabled", false, `as`.`a$25`) as Boolean)
                        && !owner.a(stored)) {
                    return unitValue
                }
                var parsed: a54? = null
                try {
                    // Parses the string from stored.B() into an a54. Any exception is recorded by
                    // adding its message, or the class name when the message is null, to
                    // x89.i(e).s, and the body then ends.
                    val decoded = od3().b(stored.B(), cm8<a54>(a54::class.java))
                    parsed = decoded as a54
                } catch (e: Exception) {
                    val errors = x89.i(e).s
                    val message = e.message
                    errors.add(message ?: e.javaClass.name)
                }
                if (parsed == null) {
                    return unitValue
                }
                intArgument = 2
                return if (owner.a(stored, parsed, this) === suspendedFlag) suspendedFlag else unitValue
            }

            19.toByte() -> {
                val owner = captured as bv3
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        // owner.b.W is the pause passed to m1a.u before owner.c.r runs.
                        val pause = owner.b.W
                        intArgument = 1
                        if (m1a.u(pause, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val target = owner.c
                intArgument = 2
                return if (target.r(this) === suspendedFlag) suspendedFlag else unitValue
            }

            20.toByte() -> {
                val owner = captured as f84
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        intArgument = 1
                        // f84.c must finish before the list flag is read.
                        if (f84.c(owner, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                intArgument = 2
                val flags = owner.c
                // Reads a list flag whose default is a fixed three-entry list. The cast to List<*>
                // throws if the lookup returns something else.
                val urls = flags.a("gads:webview_prefetch_resources_url_list",
                        j1a.E(arrayOf(
                                "https://pagead2.googlesyndication.com/omsdk/releases/live/omsdk-v1.js",
                                "https://pagead2.googlesyndication.com/omsdk/releases/live/omid_session_bin.js",
                                "https://www.googletagservices.com/activeview/js/current/lidar.js?cache=r20110914")),
                        `as`.`a$4`) as List<*>
                return if (f84.a(owner, urls, this) === suspendedFlag) suspendedFlag else unitValue
            }

            21.toByte() -> {
                val checker = (captured as yv0).r
                // True only when resuming after ki2.a, whose Boolean then becomes the result.
                val skipFirstCheck: Boolean
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        intArgument = 1
                        res = ki2.c(checker, this)
                        if (res === suspendedFlag) {
                            return suspendedFlag
                        }
                        skipFirstCheck = false
                    }
                    1 -> {
                        sia.a0(res)
                        skipFirstCheck = false
                    }
                    2 -> {
                        sia.a0(res)
                        skipFirstCheck = true
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!skipFirstCheck) {
                    // A true from ki2.c returns at once, so ki2.a runs only when the first check
                    // is false.
                    if (res as Boolean) {
                        return true
                    }
                    intArgument = 2
                    res = ki2.a(checker, this)
                    if (res === suspendedFlag) {
                        return suspendedFlag
                    }
                }
                // This body returns a Boolean rather than Unit, so invoke hands the outcome to the
                // caller.
                return res as Boolean
            }

            22.toByte() -> {
                val owner = captured as vx3
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        val first = owner.e
                        intArgument = 1
                        if (first.a(this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // owner.d.a starts only after owner.e.a has finished.
                val second = owner.d
                intArgument = 2
                return if (second.a(this) === suspendedFlag) suspendedFlag else unitValue
            }

            23.toByte() -> {
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        // The pause is the static value ff3.M, the same for every run.
                        val pause = ff3.M
                        intArgument = 1
                        if (m1a.u(pause, this) === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    1 -> sia.a0(res)
                    2 -> {
                        sia.a0(res)
                        res as String?
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val owner = captured as ff3
                intArgument = 2
                // ff3.b's result must be a String or null. It is checked by the cast and then
                // discarded, and the body returns Unit.
                res = ff3.b(owner, this)
                if (res === suspendedFlag) {
                    return suspendedFlag
                }
                res as String?
                return unitValue
            }

            24.toByte() -> {
                // Hands both pending queues to the event processor, then empties them.
                val pendingSecond: Iterator<*>
                // Label 2 means the first collection is done, so the resume continues with the
                // saved iterator over the second one.
                if (intArgument.toInt() == 2) {
                    pendingSecond = captured as Iterator<*>
                    sia.a0(res)
                } else {
                    val pendingFirst: Iterator<*>
                    when (intArgument.toInt()) {
                        0 -> {
                            sia.a0(res)
                            pendingFirst = com.moloco.sdk.acm.d.i.iterator()
                        }
                        1 -> {
                            // Label 1 resumes the saved iterator over d.i instead of starting a
                            // new one, so items already sent are not sent again.
                            pendingFirst = captured as Iterator<*>
                            sia.a0(res)
                        }
                        else -> {
                            uc.p("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    while (pendingFirst.hasNext()) {
                        val item = pendingFirst.next() as com.moloco.sdk.acm.j
                        val processor = com.moloco.sdk.acm.d.b
                        // A null processor ends the run through w04.H and a NullPointerException.
                        // Items already sent stay in d.i, because clearing happens only at the
                        // end.
                        if (processor == null) {
                            w04.H("eventProcessor")
                            throw NullPointerException()
                        }
                        // The iterator is saved before the call, so a resume at label 1 continues
                        // with the next item rather than restarting.
                        captured = pendingFirst
                        intArgument = 1
                        // Each item of d.i is wrapped in an a with the processor and run through
                        // sia.e0 on p02.b. The loop waits for each before taking the next.
                        if (sia.e0(p02.b, com.moloco.sdk.acm.a(2.toByte(), null, item, processor), this)
                                === suspendedFlag) {
                            return suspendedFlag
                        }
                    }
                    pendingSecond = com.moloco.sdk.acm.d.j.iterator()
                }
                // Each item of d.j goes through a jy5 on p02.b, with the iterator and label 2
                // saved first, for the same resume reason as above.
                while (pendingSecond.hasNext()) {
                    val item = pendingSecond.next() as com.moloco.sdk.acm.f
                    val processor = com.moloco.sdk.acm.d.b
                    if (processor == null) {
                        w04.H("eventProcessor")
                        throw NullPointerException()
                    }
                    captured = pendingSecond
                    intArgument = 2
                    if (sia.e0(p02.b, jy5(23.toByte(), null, processor, item), this) === suspendedFlag) {
                        return suspendedFlag
                    }
                }
                // Both collections are cleared only after every item of both has been sent. An
                // exception midway leaves them as they were.
                com.moloco.sdk.acm.d.i.clear()
                com.moloco.sdk.acm.d.j.clear()
                return unitValue
            }

            else -> {
                val owner = captured as com.moloco.sdk.internal.ilrd.d
                // store is owner.l and events is owner.r, both read on every run, including
                // resumes.
                val store = owner.l
                val events = owner.r
                when (intArgument.toInt()) {
                    0 -> {
                        sia.a0(res)
                        // Persist the pending events (or drop the stored entry when there are none).
                        if (events.isEmpty()) {
                            intArgument = 1
                            // Label 1 or 2 is set before the store call. If that call does not
                            // suspend, the body ends here with Unit.
                            if (store.a("ilrd_events_store", this) !== suspendedFlag) {
                                return unitValue
                            }
                        } else {
                            val builder = com.moloco.sdk.z0.g()
                            builder.b(events)
                            // Flag 2 is Base64.NO_WRAP, so the encoded events form one string
                            // without line breaks.
                            val encoded = Base64.encodeToString(
                                    (builder.build() as com.moloco.sdk.z0).toByteArray(), 2)
                            intArgument = 2
                            if (store.b("ilrd_events_store", encoded, this) !== suspendedFlag) {
                                return unitValue
                            }
                        }
                        // Reached only when the store call suspended.
                        return suspendedFlag
                    }
                    // Both labels lead here after the store call resumes, so the body ends with
                    // Unit whichever branch was taken.
                    1, 2 -> {
                        sia.a0(res)
                        return unitValue
                    }
                    else -> {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
