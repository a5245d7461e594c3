/*
 * Runs eleven unrelated coroutine bodies through one resumable continuation, choosing the body by
 * kind. invoke either calls create to get a fresh copy of the captured inputs or builds one
 * directly, then starts invokeSuspend with Unit. At each suspension a body writes its live locals
 * into state, p1, p2 and p3 and sets label. The next invokeSuspend call carries the awaited result
 * or a failure and resumes at the matching step. Most bodies hold a suspend mutex around a short
 * read or write and release it on both normal and exceptional exits. Kinds 7, 8 and 9 are
 * delegated to private helpers.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import com.elsavik.peepreader.line.ui.lock.LockActivity
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import java.io.Closeable
import java.util.concurrent.CancellationException

/**
 * Continuation that also serves as a two-argument function; super gets arity 2 and the completion
 * that receives the final result. label, state, p1, p2 and p3 are spill slots that each kind
 * reuses differently, so their runtime types depend on both kind and label. kind and argument are
 * fixed at construction and carried over by create.
 */
@Suppress("UNCHECKED_CAST", "NULL_FOR_NONNULL_TYPE", "REDUNDANT_ELSE_IN_WHEN", "ReplaceNegatedIsEmptyWithIsNotEmpty", "SENSELESS_COMPARISON", "UsePropertyAccessSyntax", "UseWithIndex", "USELESS_CAST", "CanBeVal", "DoubleNegation", "RedundantIf", "KDocUnresolvedReference", "ReplaceSizeCheckWithIsNotEmpty", "RemoveUnnecessaryParentheses", "LocalVariableName")
class SuspendLambda3 : BaseSuspendLambda, TwoArgFunction {
    // Resume point of the state machine.
    @JvmField
    var label: Byte = 0
    /**
     * Spill slot; bodies park a held mutex, an iterator, a holder or the service here across a
     * suspension and cast it back on resume.
     */
    @JvmField
    var state: Any? = null
    /**
     * Spill slot; kind 10 receives its producer scope here from create, and the other kinds use it
     * only to carry locals across a suspension.
     */
    @JvmField
    var p3: Any? = null
    // Selects which of the merged coroutine bodies this instance runs.
    @JvmField
    val kind: Byte
    /**
     * Holds the target state for kind 1, the source flow for kind 10, the receiver for kind 2, and
     * the owner object for kinds 3, 6, 8 and 9; the other kinds use it only as a spill slot.
     */
    @JvmField
    var p2: Any? = null
    /**
     * Input captured at construction and never reassigned; each kind casts it to its own type, for
     * example the Activity in kind 0 or the key String in kind 8.
     */
    @JvmField
    val argument: Any?
    @JvmField
    var p1: Any? = null

    /**
     * Used by create for kinds 1 and 10, which need three captured inputs in p1, p2 and argument.
     */
    constructor(p1: Any?, p2: Any?, argument: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.p1 = p1
        this.p2 = p2
        this.argument = argument
    }

    /**
     * Kind 0: the observer goes to p1 and the Activity to argument; p2 stays null until the body
     * spills into it.
     */
    constructor(p1: LockScreenLifecycleObserver, p2: Activity, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 0
        this.p1 = p1
        this.argument = p2
    }

    /**
     * Used for kinds 2, 4, 5 and 7, which capture a single input; kind 2 gets its receiver in p2
     * later.
     */
    constructor(argument: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Used for kinds 3, 6, 8 and 9: p2 holds the object whose mutex and fields the body works on,
     * and argument holds the block, key or format.
     */
    constructor(kind: Byte, completion: CoroutineContinuation?, p2: Any?, argument: Any?) : super(2, completion) {
        this.kind = kind
        this.p2 = p2
        this.argument = argument
    }

    /**
     * Kind 7: waits a flag-configured delay, then under preloader.u runs F.h0() and snapshots
     * C.size and whether v equals 3. After unlocking it reports both values to preloader.a. Label
     * 1 follows the delay, label 2 the lock, and label 3 the report.
     */
    private fun notifyAfterRemovalDelay(result: Any?): Any? {
        val preloader = argument as ads_mobile_sdk.k6
        val step = label.toInt()
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        // A resume at label 3 only surfaces a failure, because all the work has already run.
        if (step == 3) {
            CoroutineUtils.throwOnFailure(result)
            return unit
        }
        // Any label outside 0 to 3 means the machine was resumed without being started.
        if (step !in 0..2) {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val owner: ads_mobile_sdk.k6
        val mutex: SuspendMutexImpl
        val completed: BoolHolder
        val count: IntHolder
        // Resumed after mutex.lock suspended: everything saved before locking is restored, because
        // only the spill slots survive between calls.
        if (step == 2) {
            owner = p2 as ads_mobile_sdk.k6
            mutex = p1 as SuspendMutexImpl
            completed = p3 as BoolHolder
            count = state as IntHolder
            CoroutineUtils.throwOnFailure(result)
        } else {
            if (step == 1) {
                CoroutineUtils.throwOnFailure(result)
            } else {
                CoroutineUtils.throwOnFailure(result)
                // The flag read falls back to a 10-second TimeDuration, and its rawValue is what
                // DelayUtils.delay receives.
                val flags = preloader.g
                val defaultDelay = DurationUtils.toDuration(10, TimeUnitKind.SECONDS)
                val delay = (flags.readFlag("gads:preload_delay_after_removal:seconds", TimeDuration(defaultDelay), ads_mobile_sdk.`as`.`a$13`) as TimeDuration).rawValue
                // The label is set before the delay, so a suspended delay resumes in the step-1
                // branch and goes straight on to locking.
                label = 1
                if (DelayUtils.delay(delay, this) == suspended) {
                    return suspended
                }
            }
            // Reached from both the fresh path and a resume at label 1. The holders carry the
            // snapshot out of the critical section, and they are spilled because plain locals
            // would not survive a suspension at the lock.
            count = IntHolder()
            completed = BoolHolder()
            mutex = preloader.u
            state = count
            p3 = completed
            p1 = mutex
            p2 = preloader
            label = 2
            if (mutex.lock(this) == suspended) {
                return suspended
            }
            owner = preloader
        }
        // h0 runs and both values are read while u is held; finally releases the mutex even if h0
        // throws.
        try {
            owner.F.h0()
            count.value = owner.C.size
            completed.value = owner.v == 3
        } finally {
            mutex.unlock(null)
        }
        val size = count.value
        val loaded = completed.value
        // The spill slots are cleared before the final call, so the finished continuation keeps no
        // reference to the preloader or the holders.
        state = null
        p3 = null
        p1 = null
        p2 = null
        label = 3
        // Reporting happens outside the lock; for example, 4 entries in C with v equal to 3 give
        // a(4, true).
        preloader.a(size, loaded)
        if (unit != suspended) {
            return unit
        }
        return suspended
    }

    /**
     * Kind 8: runs f7(key, null, 1) through the BlockRunner held by owner.c.a and ignores its
     * value, then calls owner.a(key) while owner.h is held. Label 1 follows the runner call and
     * label 2 the lock.
     */
    private fun runForKey(result: Any?): Any? {
        var key = argument as String
        var owner = p2 as ads_mobile_sdk.y24
        val step = label.toInt()
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        val mutex: SuspendMutexImpl
        // Resumed after the lock: key, owner and mutex come from the spill slots written just
        // before locking.
        if (step == 2) {
            key = p1 as String
            owner = p3 as ads_mobile_sdk.y24
            mutex = state as SuspendMutexImpl
            CoroutineUtils.throwOnFailure(result)
        } else {
            if (step == 1) {
                CoroutineUtils.throwOnFailure(result)
            } else if (step == 0) {
                CoroutineUtils.throwOnFailure(result)
                val components = owner.c
                label = 1
                val outcome = (components.a.get() as BlockRunner).execute(ads_mobile_sdk.f7(key, null, 1.toByte()), this)
                // Any outcome other than the suspension marker is mapped to Unit before the check,
                // so only a suspension stops the method here and the runner's value is never used.
                if ((if (outcome != suspended) unit else outcome) == suspended) {
                    return suspended
                }
            } else {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Both the fresh path and a resume at label 1 fall through to locking owner.h.
            mutex = owner.h
            state = mutex
            p3 = owner
            p1 = key
            label = 2
            if (mutex.lock(this) == suspended) {
                return suspended
            }
        }
        // owner.a runs only while owner.h is held; finally releases the lock if it throws.
        try {
            owner.a(key)
        } finally {
            mutex.unlock(null)
        }
        return unit
    }

    /**
     * Kind 9: may first report a pending entry for the format. Under owner.q it copies and clears
     * the map of preloaders for that format, then runs z on each one outside the lock, and finally
     * calls owner.x. Label 1 follows the lock, label 2 each z call, and label 3 the x call.
     */
    private fun clearForFormat(result: Any?): Any? {
        var format = argument as ads_mobile_sdk.a83
        val owner = p2 as ads_mobile_sdk.dw2
        val step = label.toInt()
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
        val entries: Iterator<*>
        // Label 3 means x has already finished.
        if (step == 3) {
            CoroutineUtils.throwOnFailure(result)
            return unit
        }
        // Resumed after a z call: iteration continues with the iterator saved in state.
        if (step == 2) {
            entries = state as Iterator<*>
            CoroutineUtils.throwOnFailure(result)
        } else if (step == 0 || step == 1) {
            val target: ads_mobile_sdk.dw2
            val mutex: SuspendMutex
            if (step == 1) {
                format = p1 as ads_mobile_sdk.a83
                target = p3 as ads_mobile_sdk.dw2
                mutex = state as SuspendMutex
                CoroutineUtils.throwOnFailure(result)
            } else {
                CoroutineUtils.throwOnFailure(result)
                // The report is made only when g.z0() is true and the pending value from lt2.c
                // refers to this exact format object, compared by identity with ===.
                if (owner.g.z0()) {
                    val reporter = owner.p
                    val pending = ads_mobile_sdk.lt2.c.get() as ads_mobile_sdk.jt2?
                    if (pending != null && pending.b === format) {
                        val id = pending.a
                        reporter.b(format, id)
                    }
                }
                // format and owner are spilled to p1 and p3, so a resume at label 1 can restore
                // them.
                val lock = owner.q
                state = lock
                p3 = owner
                p1 = format
                label = 1
                if (lock.lock(this) == suspended) {
                    return suspended
                }
                mutex = lock
                target = owner
            }
            // The values are copied to a list before clear, so the entries stay available after
            // the map is emptied and the lock released. A null map yields an empty list, and the
            // loop then goes straight to x.
            val iterable: Iterable<*> = try {
                val map = target.a(format)
                val collection = map?.values
                val items: Iterable<*> = if (map != null && collection != null) {
                    CollectionUtils.toList(collection)
                } else {
                    EmptyItems.INSTANCE
                }
                if (map != null) {
                    map.clear()
                }
                items
            } finally {
                mutex.unlock(null)
            }
            // Iteration runs outside the lock, so the z calls can suspend without holding owner.q.
            entries = iterable.iterator()
        } else {
            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Each round saves the iterator in state before calling z, and a resume at label 2 picks
        // up the next element. With two preloaders the labels go 2, 2, then 3 for x.
        while (true) {
            if (!entries.hasNext()) {
                state = null
                p3 = null
                p1 = null
                label = 3
                if (owner.x(this) == suspended) {
                    return suspended
                }
                return unit
            }
            val preloader = entries.next() as ads_mobile_sdk.k6
            state = entries
            p3 = null
            p1 = null
            label = 2
            if (preloader.z(this) == suspended) {
                return suspended
            }
        }
    }

    /**
     * Copies the captured inputs into a new instance of the same kind. Only kinds 2 and 10 keep
     * value, the receiver: kind 2 stores it in p2 as its collector and kind 10 stores it in p3 as
     * its producer scope. The other kinds drop it.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val t = kind
        val z = argument
        return when (t.toInt()) {
            0 -> SuspendLambda3(p1 as LockScreenLifecycleObserver, z as Activity, completion)
            1 -> SuspendLambda3(p1 as SeekableTransition, p2, z as TransitionController, completion, 1.toByte())
            2 -> {
                val lambda = SuspendLambda3(z as ValueProducer, completion, 2.toByte())
                lambda.p2 = value
                lambda
            }
            3 -> SuspendLambda3(3.toByte(), completion, p2 as ads_mobile_sdk.f71, z as TwoArgFunction)
            4 -> SuspendLambda3(z as ads_mobile_sdk.k6, completion, 4.toByte())
            5 -> SuspendLambda3(z as ads_mobile_sdk.jo1, completion, 5.toByte())
            6 -> SuspendLambda3(6.toByte(), completion, p2 as ads_mobile_sdk.pe2, z as TwoArgFunction)
            7 -> SuspendLambda3(z as ads_mobile_sdk.k6, completion, 7.toByte())
            8 -> SuspendLambda3(8.toByte(), completion, p2 as ads_mobile_sdk.y24, z as String)
            9 -> SuspendLambda3(9.toByte(), completion, p2 as ads_mobile_sdk.dw2, z as ads_mobile_sdk.a83)
            else -> {
                val lambda = SuspendLambda3(p1 as IntHolder, p2 as DataFlow?, z as IntHolder, completion, 10.toByte())
                lambda.p3 = value
                lambda
            }
        }
    }

    /**
     * Starts the body with Unit as the initial result. Kinds 0, 1, 2 and 10 go through create.
     * Kinds 3 to 9 build the new instance inline from the same fields, and their scope argument is
     * only cast, never stored.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val t = kind
        val z = argument
        val a = UnitValue.INSTANCE
        when (t.toInt()) {
            0 -> return (create(scope as CoroutineScopeHandle, completion as CoroutineContinuation) as SuspendLambda3).invokeSuspend(a)
            1 -> return (create(scope as CoroutineScopeHandle, completion as CoroutineContinuation) as SuspendLambda3).invokeSuspend(a)
            // For a fresh instance the kind-2 body ends only by suspending or throwing, so its
            // result is dropped and the marker is returned directly.
            2 -> {
                (create(scope as ValueCollector, completion as CoroutineContinuation) as SuspendLambda3).invokeSuspend(a)
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
            3 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(3.toByte(), cl, p2 as ads_mobile_sdk.f71, z as TwoArgFunction).invokeSuspend(a)
            }
            4 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(z as ads_mobile_sdk.k6, cl, 4.toByte()).invokeSuspend(a)
            }
            5 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(z as ads_mobile_sdk.jo1, cl, 5.toByte()).invokeSuspend(a)
            }
            6 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(6.toByte(), cl, p2 as ads_mobile_sdk.pe2, z as TwoArgFunction).invokeSuspend(a)
            }
            7 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(z as ads_mobile_sdk.k6, cl, 7.toByte()).invokeSuspend(a)
            }
            8 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(8.toByte(), cl, p2 as ads_mobile_sdk.y24, z as String).invokeSuspend(a)
            }
            9 -> {
                scope as CoroutineScopeHandle
                val cl = completion as CoroutineContinuation
                return SuspendLambda3(9.toByte(), cl, p2 as ads_mobile_sdk.dw2, z as ads_mobile_sdk.a83).invokeSuspend(a)
            }
            else -> return (create(scope as ProducerContext, completion as CoroutineContinuation) as SuspendLambda3).invokeSuspend(a)
        }
    }

    /**
     * Dispatches on kind; each branch reads label to find its resume point and casts the spilled
     * fields back to their types.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            // Kind 0: decides under observer.mutex whether to show the lock screen. When
            // shouldShowBiometricLock yields true, it marks the screen shown and starts
            // LockActivity. Otherwise it marks the screen shown when LockActivity is already in
            // activityStack. Label 1 follows the lock and label 2 the check.
            0 -> {
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                val activity: Activity
                val observer: LockScreenLifecycleObserver
                val mutex: Mutex
                if (step == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    observer = p1 as LockScreenLifecycleObserver
                    val lock = observer.mutex
                    activity = argument as Activity
                    state = lock
                    p3 = observer
                    p2 = activity
                    label = 1
                    if (lock.lock(this) == suspended) {
                        return suspended
                    }
                    mutex = lock
                } else if (step == 1 || step == 2) {
                    activity = p2 as Activity
                    observer = p3 as LockScreenLifecycleObserver
                    mutex = state as Mutex
                    if (step == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    }
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The mutex is held from here to the end: each catch unlocks before rethrowing,
                // and the normal path unlocks once after the second try.
                val shouldLock: Any? = try {
                    // On a resume at label 2 the awaited result is the Boolean from
                    // shouldShowBiometricLock.
                    if (step == 2) {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    } else {
                        // Everything is spilled before the call, so a suspended check resumes with
                        // all three values and the mutex still held.
                        state = mutex
                        p3 = observer
                        p2 = activity
                        label = 2
                        val checked = observer.shouldShowBiometricLock(this)
                        if (checked == suspended) {
                            return suspended
                        }
                        checked
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                try {
                    if (shouldLock as Boolean) {
                        observer.isLockScreenShown = true
                        // CLEAR_TOP finishes any activities above an existing LockActivity in its
                        // task instead of stacking a second instance.
                        val intent = Intent(activity, LockActivity::class.java).apply {
                            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        // Passing 0 for both the enter and exit animations starts LockActivity
                        // with no custom transition animation.
                        activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, 0, 0).toBundle())
                    } else {
                        val resumedNames = observer.activityStack
                        val settings = observer.preferences
                        // This is compared by simple class name, so activityStack has to
                        // hold simple names.
                        val simpleName = ClassReflection.kotlinClass(LockActivity::class.java).simpleName
                        if (resumedNames.contains(simpleName)) {
                            observer.isLockScreenShown = true
                        } else {
                            val store = settings
                            // A stored lock flag without an active lock state is reset.
                            if (store.isLockEnabled && observer.authStateProvider.authState() !is ActiveAuthState) {
                                settings.setLockEnabled(false)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return UnitValue.INSTANCE
            }
            // Kind 1: drives a seekable transition to the target in p2. It resets when the target
            // changed, waits for a frame and a composition when the composed target differs,
            // animates the remaining fraction, and then commits the target. Labels 1 to 5 follow
            // the lock, the frame, composition, runAnimation and finishAnimation.
            1 -> {
                val targetOne = SeekableTransition.TARGET_ONE
                val unit: Any = UnitValue.INSTANCE
                var initialVelocity = SeekableTransition.ZERO_VELOCITY
                val transition = argument as TransitionController
                val target = p2
                val seekable = p1 as SeekableTransition
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                // Label 5: only finishAnimation was pending.
                if (step == 5) {
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                if (step !in 0..4) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Labels 0 to 2 still have the frame wait and the composition wait ahead.
                if (step <= 2) {
                    var needsComposition = true
                    if (step != 2) {
                        val owner: SeekableTransition
                        val mutex: SuspendMutex
                        if (step == 0) {
                            CoroutineUtils.throwOnFailure(result)
                            val value = seekable.targetStateHolder.value
                            // A new target restarts from fraction 0: the previous target becomes
                            // the current state and the controller's play time is reset, so the
                            // animation runs from the old target toward the new one.
                            if (!Equality.areEqual(target, value)) {
                                seekable.endAllAnimations()
                                seekable.setFraction(0.0F)
                                transition.setTargetState(target)
                                transition.setPlayTimeNanos(0L)
                                seekable.setCurrentState(value)
                                seekable.targetStateHolder.value = target
                            }
                            // Only composedTargetState is read under seekable.mutex, and finally
                            // releases the lock before any frame wait.
                            val lock = seekable.mutex
                            state = lock
                            p3 = seekable
                            label = 1
                            if (lock.lock(this) == suspended) {
                                return suspended
                            }
                            mutex = lock
                            owner = seekable
                        } else {
                            owner = p3 as SeekableTransition
                            mutex = state as SuspendMutexImpl
                            CoroutineUtils.throwOnFailure(result)
                        }
                        val composedTarget = try {
                            owner.composedTargetState
                        } finally {
                            mutex.unlock(null)
                        }
                        // When composition already reflects the target, both the frame wait and
                        // awaitComposition are skipped.
                        if (Equality.areEqual(target, composedTarget)) {
                            needsComposition = false
                        } else {
                            // When lastFrameTimeNanos is Long.MIN_VALUE, the wait goes through the
                            // context's frame clock with firstFrameCallback; otherwise
                            // awaitNextFrame is used. Any non-suspended result is normalized to
                            // Unit.
                            state = null
                            p3 = null
                            label = 2
                            var awaited: Any?
                            if (seekable.lastFrameTimeNanos == Long.MIN_VALUE) {
                                val callback = seekable.firstFrameCallback
                                awaited = FrameClocks.getFrameClock(context).withFrameNanos(callback, this)
                                if (awaited != suspended) {
                                    awaited = unit
                                }
                            } else {
                                awaited = seekable.awaitNextFrame(this)
                                if (awaited != suspended) {
                                    awaited = unit
                                }
                            }
                            if (awaited == suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // Resumed after the frame wait; composition is still awaited because
                        // needsComposition stays true.
                        CoroutineUtils.throwOnFailure(result)
                    }
                    if (needsComposition) {
                        label = 3
                        if (seekable.awaitComposition(this) == suspended) {
                            return suspended
                        }
                    }
                } else if (step == 3) {
                    CoroutineUtils.throwOnFailure(result)
                }
                // Labels 0 to 3 continue here, while label 4 only needs the steps after the
                // animation.
                if (step <= 3) {
                    val currentState = seekable.currentStateHolder
                    val fraction = seekable.fractionState
                    // Already at the target state: the method returns without animating or calling
                    // onTransitionEnd.
                    if (Equality.areEqual(currentState.value, target)) {
                        return unit
                    }
                    // A fraction of 1 or more skips building a seeking animation and runs whatever
                    // animation is current.
                    if (fraction.readFloat() < 1.0F) {
                        var animation = seekable.currentAnimation
                        // An existing animation with a null spec is left as it is. Otherwise a
                        // seeking animation is set up, starting from the velocity of the running
                        // spec when there is one and from zero when there is none.
                        if (animation == null || !Equality.areEqual(null, animation.animationSpec)) {
                            val spec = if (animation != null) animation.animationSpec else null
                            if (spec != null) {
                                val progress = animation!!.progressNanos
                                val start = animation.start
                                val velocity = animation.initialVelocity
                                initialVelocity = spec.getVelocityFromNanos(progress, start, targetOne, velocity ?: initialVelocity) as FloatVector
                            } else if (animation != null && animation.progressNanos != 0L) {
                                val duration = animation.durationNanos
                                val seconds = (if (duration == Long.MIN_VALUE) seekable.totalDurationNanos else duration) / 1E09F
                                if (!(seconds <= 0.0F)) {
                                    initialVelocity = FloatVector(1.0F / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = SeekingAnimation()
                            }
                            val start = animation.start
                            // The seeking animation has no spec and starts at the current fraction
                            // with zero progress.
                            animation.animationSpec = null
                            animation.isComplete = false
                            animation.value = fraction.readFloat()
                            start.setAt(fraction.readFloat(), 0)
                            val totalDuration = seekable.totalDurationNanos
                            animation.durationNanos = totalDuration
                            animation.progressNanos = 0L
                            animation.initialVelocity = initialVelocity
                            // The remaining time scales with the unfinished fraction: at fraction
                            // 0.25 and a total of 400_000_000 ns, it gets 300_000_000 ns.
                            animation.animationSpecDuration = MathUtils.roundToLong((1.0 - fraction.readFloat()) * totalDuration)
                            seekable.currentAnimation = animation
                        }
                    }
                    state = null
                    p3 = null
                    label = 4
                    if (seekable.runAnimation(this) == suspended) {
                        return suspended
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                }
                // After the animation, the target becomes the current state and the fraction
                // returns to 0 before onTransitionEnd and finishAnimation run.
                seekable.setCurrentState(target)
                seekable.setFraction(0.0F)
                transition.onTransitionEnd()
                label = 5
                if (seekable.finishAnimation(this) != suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                // Emits the produced value again whenever one of its observed reads changes.
                val producer = argument as ValueProducer
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step !in 0..3) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val collector: ValueCollector
                val observer: ReadObserver
                val signals: SignalChannel
                var lastValue: Any? = null
                // Step 0 builds a fresh ReadObserver with its own ObserverManager and a new signal
                // channel; later resumes reuse the spilled ones.
                if (step == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    collector = p2 as ValueCollector
                    observer = ReadObserver(1.toByte(), false)
                    observer.manager = ObserverManager()
                    signals = ChannelFactory.create(1, null, null, 6)
                } else {
                    // Resumes restore the last emitted value from p1, which the loop uses to
                    // suppress repeats.
                    lastValue = p1
                    signals = p3 as SignalChannel
                    observer = state as ReadObserver
                    collector = p2 as ValueCollector
                }
                // Label 1 follows the first emit, label 2 is a wait for a signal, and label 3
                // follows the emit of a changed value.
                try {
                    if (step == 0) {
                        lastValue = observer.readValue(signals, producer)
                        p2 = collector
                        state = observer
                        p3 = signals
                        p1 = lastValue
                        label = 1
                        if (collector.emit(lastValue, this) == suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    // A resume at label 2 means a signal already arrived, so the wait is skipped
                    // and the value is read again at once.
                    if (step != 2) {
                        p2 = collector
                        state = observer
                        p3 = signals
                        p1 = lastValue
                        label = 2
                        if (signals.awaitSignal(this) == suspended) {
                            return suspended
                        }
                    }
                    // Only changed values are emitted: reads of A, A, B emit A and then B. A
                    // suspended emit breaks out with label 3 and p1 holding the new value, which
                    // becomes lastValue on resume.
                    do {
                        val next = observer.readValue(signals, producer)
                        if (!Equality.areEqual(next, lastValue)) {
                            p2 = collector
                            state = observer
                            p3 = signals
                            p1 = next
                            label = 3
                            if (collector.emit(next, this) == suspended) {
                                break
                            }
                            lastValue = next
                        }
                        p2 = collector
                        state = observer
                        p3 = signals
                        p1 = lastValue
                        label = 2
                    } while (signals.awaitSignal(this) != suspended)
                } catch (e: Throwable) {
                    // Any failure or cancellation unregisters the channel and disposes the
                    // observer's manager before rethrowing; the loop has no other exit, so this is
                    // the only cleanup path in this body.
                    val manager = observer.manager as ManagedService?
                    if (manager != null) {
                        manager.unregister(signals)
                    }
                    val current = observer.manager as ManagedService?
                    if (current == null) {
                        ErrorReporter.illegalState("Called dispose on a manager that has been disposed of")
                    }
                    current!!.dispose()
                    observer.manager = null
                    throw e
                }
                // Reached only after an emit or a signal wait suspended.
                return suspended
            }
            // Kind 3: runs the block in argument through host.a's BlockRunner, then stores the
            // produced w61 in host.d while host.c is held. Label 1 follows the runner and label 2
            // the lock.
            3 -> {
                var host = p2 as ads_mobile_sdk.f71
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                val mutex: SuspendMutexImpl
                val created: ads_mobile_sdk.w61
                if (step == 2) {
                    host = p1 as ads_mobile_sdk.f71
                    mutex = p3 as SuspendMutexImpl
                    created = state as ads_mobile_sdk.w61
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    val produced: Any?
                    if (step == 1) {
                        CoroutineUtils.throwOnFailure(result)
                        // On a resume at label 1, the runner's value is the awaited result.
                        produced = result
                    } else if (step == 0) {
                        CoroutineUtils.throwOnFailure(result)
                        val runner = host.a.get() as BlockRunner
                        val block = argument as TwoArgFunction
                        label = 1
                        produced = runner.execute(block, this)
                        if (produced == suspended) {
                            return suspended
                        }
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The cast runs before the lock is taken, so a value of another type throws
                    // without touching host.c.
                    created = produced as ads_mobile_sdk.w61
                    mutex = host.c
                    state = created
                    p3 = mutex
                    p1 = host
                    label = 2
                    if (mutex.lock(this) == suspended) {
                        return suspended
                    }
                }
                // The assignment to host.d is the only work done under host.c.
                val unit: Any = try {
                    host.d = created
                    UnitValue.INSTANCE
                } finally {
                    mutex.unlock(null)
                }
                return unit
            }
            // Kind 4: like kind 7, but the wait length is read from preloader.x under preloader.u,
            // and the second critical section calls G.h0() instead of F.h0(). Label 1 follows the
            // first lock, 2 the delay, 3 the second lock and 4 the report.
            4 -> {
                val unit: Any = UnitValue.INSTANCE
                val preloader = argument as ads_mobile_sdk.k6
                // The mutex is read from preloader.u on every call and replaced from p1 when
                // resuming at label 3.
                var mutex = preloader.u
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                if (step == 4) {
                    CoroutineUtils.throwOnFailure(result)
                    return unit
                }
                if (step !in 0..3) {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val owner: ads_mobile_sdk.k6
                val completed: BoolHolder
                val count: IntHolder
                if (step == 3) {
                    owner = p2 as ads_mobile_sdk.k6
                    mutex = p1 as SuspendMutexImpl
                    completed = p3 as BoolHolder
                    count = state as IntHolder
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    if (step == 2) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        val holder: ads_mobile_sdk.k6
                        val lock: SuspendMutex
                        if (step == 1) {
                            holder = p3 as ads_mobile_sdk.k6
                            lock = state as SuspendMutex
                            CoroutineUtils.throwOnFailure(result)
                        } else {
                            CoroutineUtils.throwOnFailure(result)
                            state = mutex
                            p3 = preloader
                            label = 1
                            if (mutex.lock(this) == suspended) {
                                return suspended
                            }
                            holder = preloader
                            lock = mutex
                        }
                        // x is read under the lock, and the lock is released before the delay, so
                        // the mutex is not held while waiting.
                        val delayValue = try {
                            holder.x
                        } finally {
                            lock.unlock(null)
                        }
                        state = null
                        p3 = null
                        label = 2
                        if (DelayUtils.delay(delayValue, this) == suspended) {
                            return suspended
                        }
                    }
                    // Fresh holders are made for the second critical section and spilled together
                    // with the mutex and preloader before locking.
                    count = IntHolder()
                    completed = BoolHolder()
                    state = count
                    p3 = completed
                    p1 = mutex
                    p2 = preloader
                    label = 3
                    if (mutex.lock(this) == suspended) {
                        return suspended
                    }
                    owner = preloader
                }
                // For example, 2 entries in C with v not equal to 3 end up as a(2, false).
                try {
                    owner.G.h0()
                    count.value = owner.C.size
                    completed.value = owner.v == 3
                } finally {
                    mutex.unlock(null)
                }
                val size = count.value
                val loaded = completed.value
                state = null
                p3 = null
                p1 = null
                p2 = null
                label = 4
                preloader.a(size, loaded)
                if (unit == suspended) {
                    return suspended
                }
                return unit
            }
            // Kind 5: opens a trace for SDK uninitialization. Under service.x it sets y to 1, then
            // awaits the task from service.t, runs oq0.a on service.v and zn.a on service.u with
            // true, and clears flag B. The trace is closed on both success and failure.
            5 -> {
                val unit: Any = UnitValue.INSTANCE
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                val service: ads_mobile_sdk.jo1
                val trace: ads_mobile_sdk.mx3
                val closeable: Closeable
                // Labels 1-4 and 5-8 run the same steps; the set depends on how the trace was opened.
                val offset: Int
                val stage: Int
                if (step == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    service = argument as ads_mobile_sdk.jo1
                    val tracer = service.g
                    val name = ads_mobile_sdk.s21.CUI_NAME_UNINITIALIZE_SDK
                    val noAttributes = EmptyItems.INSTANCE
                    val reporters = ads_mobile_sdk.fy3(ads_mobile_sdk.e33(),
                            ads_mobile_sdk.aq1(),
                            ads_mobile_sdk.d63(),
                            ads_mobile_sdk.lc())
                    if (ads_mobile_sdk.cy3.b().a == null) {
                        trace = ads_mobile_sdk.xa3.a(tracer, name, noAttributes, reporters)
                        offset = 0
                    } else {
                        trace = ads_mobile_sdk.cy3.a(name, noAttributes, true)
                        offset = 4
                    }
                    closeable = trace
                    stage = 0
                } else if (step in 1..8) {
                    // For example, a trace from cy3.a uses offset 4, so the label after locking is
                    // 5, and on resume 5 maps back to offset 4 and stage 1.
                    offset = if (step <= 4) 0 else 4
                    stage = step - offset
                    closeable = p1 as Closeable
                    trace = p3 as ads_mobile_sdk.mx3
                    service = state as ads_mobile_sdk.jo1
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Each stage spills service, trace and closeable, so a resume at any stage still
                // reaches the catch with the trace open.
                try {
                    if (stage <= 1) {
                        val mutex: SuspendMutexImpl
                        if (stage == 0) {
                            mutex = service.x
                            state = service
                            p3 = trace
                            p1 = closeable
                            p2 = mutex
                            label = (offset + 1).toByte()
                            if (mutex.lock(this) == suspended) {
                                return suspended
                            }
                        } else {
                            mutex = p2 as SuspendMutexImpl
                            CoroutineUtils.throwOnFailure(result)
                        }
                        // Only the write to y is guarded, and the mutex is released before the
                        // task is awaited.
                        try {
                            service.y = 1
                        } finally {
                            mutex.unlock(null)
                        }
                        val task = service.t.get() as SuspendTask
                        state = service
                        p3 = trace
                        p1 = closeable
                        p2 = null
                        label = (offset + 2).toByte()
                        if (task.awaitCompletion(this) == suspended) {
                            return suspended
                        }
                    } else if (stage == 2) {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    if (stage <= 2) {
                        val pending = service.v.get() as ads_mobile_sdk.hq3
                        state = service
                        p3 = trace
                        p1 = closeable
                        label = (offset + 3).toByte()
                        if (ads_mobile_sdk.oq0.a(pending, this) == suspended) {
                            return suspended
                        }
                    } else if (stage == 3) {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    if (stage <= 3) {
                        val component = service.u
                        state = service
                        p3 = trace
                        p1 = closeable
                        label = (offset + 4).toByte()
                        if (ads_mobile_sdk.zn.a(component, true, this) == suspended) {
                            return suspended
                        }
                    } else {
                        CoroutineUtils.throwOnFailure(result)
                    }
                    // B is cleared only after all three awaited steps succeed.
                    service.B.set(false)
                } catch (e: Throwable) {
                    // Every failure goes to trace.b first, and a PropagatedException is then
                    // rethrown unchanged without reaching trace.a.
                    try {
                        trace.b(e)
                        if (e is PropagatedException) {
                            throw e
                        }
                        // Cancellations are not recorded with trace.a. Timeout is tested before
                        // plain cancellation because TimeoutCancellationException is a
                        // CancellationException and would otherwise be wrapped as w01.
                        if (e !is TimeoutCancellationException && e !is CancellationException) {
                            trace.a(e)
                        }
                        if (e is TimeoutCancellationException) {
                            throw ads_mobile_sdk.j31(e)
                        }
                        if (e is CancellationException) {
                            throw ads_mobile_sdk.w01(e)
                        }
                        // A w11 passes through unchanged, and any other error is wrapped in b11.
                        if (e is ads_mobile_sdk.w11) {
                            throw e
                        }
                        throw ads_mobile_sdk.b11(e)
                    } catch (failure: Throwable) {
                        CloseableUtils.closeFinally(closeable, failure)
                        throw failure
                    }
                }
                // The success path closes the trace with no cause.
                CloseableUtils.closeFinally(closeable, null)
                return unit
            }
            // Kind 6: runs the block with owner.writableDatabase while owner.e is held. An
            // Exception from the block or its resumed result is logged through f11.a and
            // swallowed, so the body still returns Unit. A Throwable that is not an Exception
            // propagates after unlocking. Label 1 follows the lock and label 2 the block.
            6 -> {
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                val mutex: SuspendMutex
                var helper: ads_mobile_sdk.pe2? = null
                var block: TwoArgFunction? = null
                if (step == 0) {
                    CoroutineUtils.throwOnFailure(result)
                    val owner = p2 as ads_mobile_sdk.pe2
                    val lock = owner.e
                    mutex = lock
                    val action = argument as TwoArgFunction
                    state = mutex
                    p3 = action
                    p1 = owner
                    label = 1
                    if (lock.lock(this) == suspended) {
                        return suspended
                    }
                    helper = owner
                    block = action
                } else if (step == 1) {
                    helper = p1 as ads_mobile_sdk.pe2
                    block = p3 as TwoArgFunction
                    mutex = state as SuspendMutex
                    CoroutineUtils.throwOnFailure(result)
                } else if (step == 2) {
                    // A resume after the block needs only the mutex.
                    mutex = state as SuspendMutex
                } else {
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    try {
                        // The block's failure is raised inside the inner try, so it is logged
                        // rather than thrown.
                        if (step == 2) {
                            CoroutineUtils.throwOnFailure(result)
                        } else {
                            // writableDatabase is obtained while the mutex is held, so the block
                            // runs on it under owner.e.
                            val writableDatabase: SQLiteDatabase = helper!!.writableDatabase
                            state = mutex
                            p3 = null
                            p1 = null
                            label = 2
                            if (block!!.invoke(writableDatabase, this) == suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Exception) {
                        ads_mobile_sdk.f11.a("Error interacting with offline buffered ping database: "
                                + e.message, null)
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return UnitValue.INSTANCE
            }
            7 -> return notifyAfterRemovalDelay(result)
            8 -> return runForKey(result)
            9 -> return clearForFormat(result)
            else -> {
                val counter = p1 as IntHolder
                val suspended: Any = CoroutineMarker.COROUTINE_SUSPENDED
                val step = label.toInt()
                val job: ObjHolder
                val scope: ProducerContext
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2 && step != 3) {
                            Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutineUtils.throwOnFailure(result)
                        return UnitValue.INSTANCE
                    }
                    job = state as ObjHolder
                    scope = p3 as ProducerContext
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = p3 as ProducerContext
                    // job holds at most one launched coroutine and is passed to both the launched
                    // block and the close handler.
                    job = ObjHolder()
                    val count = counter.value
                    val event = CountEvent(count)
                    p3 = scope
                    state = job
                    label = 1
                    if ((scope as ProducerScopeImpl).channel.send(this, event) == suspended) {
                        return suspended
                    }
                }
                val source = p2 as DataFlow?
                val threshold = argument as IntHolder
                // Without a source flow, a coroutine is launched only when threshold is non-zero
                // and job holds none yet; the body then waits in awaitClose with a handler built
                // from job.
                if (source == null) {
                    if (threshold.value != 0 && job.value == null) {
                        job.value = CoroutineUtils.launch(scope, null, null,
                                com.moloco.sdk.internal.services.init.l(threshold, job, counter, scope, null, 2.toByte()), 3)
                    }
                    val onClose = com.moloco.sdk.acm.services.d(job, 11.toByte())
                    p3 = null
                    state = null
                    label = 2
                    if (ProducerUtils.awaitClose(scope, onClose, this) == suspended) {
                        return suspended
                    }
                } else {
                    // With a source, the adapted flow is collected by l0, which receives the
                    // threshold, job, scope and counter.
                    val flow = FlowOps.adaptFlow(source)
                    val collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0(threshold,
                            job, scope, counter)
                    // The spill slots are cleared before suspending, because nothing after the
                    // collect reads them.
                    p3 = null
                    state = null
                    label = 3
                    if (flow.collect(collector, this) == suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
