/*
 * Runs a decay fling as a resumable coroutine step and returns the velocity still left when it
 * ends. The first call to invokeSuspend starts a decay animation that begins at 0 with the given
 * velocity. It uses the source's decay spec and a FlingStepCallback that shares the `remaining`
 * holder with this method. Before starting, the holder and animation state are saved in fields. A
 * later resumed call reads them from there, and on cancellation it falls back to the animation's
 * current value.
 */
package unnamed

import java.util.concurrent.CancellationException

class FloatAnimationContinuation(
    val targetValue: Float,
    val source: FlingHandler,
    val callback: ScrollTarget,
    completion: CoroutineContinuation
) : SuspendLambda2(2, completion), SuspendFunction2 {
    var result: FloatHolder? = null
    var deferred: AnimationStateRef? = null
    var invoked = false

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return FloatAnimationContinuation(targetValue, source, callback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation) as FloatAnimationContinuation).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val remaining: FloatHolder
        val state: AnimationStateRef
        if (!invoked) {
            CoroutineUtils.throwOnFailure(outcome)
            val velocity = targetValue
            // Velocities of magnitude 1 or less skip the animation and are returned as they are:
            // 0.5f returns 0.5f, while -3f is animated.
            if (Math.abs(velocity) > 1.0f) {
                remaining = FloatHolder()
                remaining.value = velocity
                val lastValue = FloatHolder()
                state = AnimationStates.create(28, 0.0f, velocity)
                try {
                    val spec = source.decaySpec
                    val step = FlingStepCallback(lastValue, callback, remaining, source)
                    // These fields must be set before the call that can suspend, because the
                    // resumed call gets its holder and state only from them.
                    result = remaining
                    deferred = state
                    invoked = true
                    val animation = AnimationRunner.animateDecay(state, spec, false, step, this)
                    // If the decay suspends, the marker goes up to the caller and the result comes
                    // later through the resume branch.
                    if (animation == SuspendMarker.COROUTINE_SUSPENDED) {
                        return animation
                    }
                    return remaining.value
                } catch (e: CancellationException) {
                }
            } else {
                return velocity
            }
        } else {
            // Resume branch: any failure is rethrown, so a cancellation drops to the fallback
            // below.
            state = deferred!!
            remaining = result!!
            try {
                CoroutineUtils.throwOnFailure(outcome)
                return remaining.value
            } catch (e: CancellationException) {
            }
        }
        // On cancellation the value reached so far by the animation is kept
        remaining.value = (state.currentValue() as Number).toFloat()
        return remaining.value
    }
}
