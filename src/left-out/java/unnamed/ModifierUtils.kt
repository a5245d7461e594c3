/*
 * Holds shared static values and two helpers. One chains an f87 element onto a modifier; the other
 * is a suspend function written as an explicit state machine that keeps its locals in an h87
 * frame.
 */
package unnamed

object ModifierUtils {

    @JvmField
    val sharedState = g87()
    @JvmField
    val sharedConfig = d82(1.toByte())
    @JvmField
    val sharedOptions = yu5(1.toByte())

    @JvmStatic
    fun applyModifier(modifier: l75, state: n87, mode: ar5, enabled: Boolean, reversed: Boolean, source: lb5): l75 = modifier.w(f87(state, mode, enabled, reversed, source))

    @JvmStatic
    fun measureElapsed(state: t87, offset: Long, continuation: dl1): Any? {
        val frame: h87
        // Reuse the caller's frame when it is resuming this call.
        if (continuation is h87 && (continuation.w and Int.MIN_VALUE) != 0) {
            // The high bit of w marks a resuming call, and removing it leaves the label: 0 for a
            // fresh start, 1 after the suspension.
            continuation.w = continuation.w - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = h87(continuation)
        }
        val value = frame.v
        val label = frame.w
        val ref: tp6
        val target: t87
        if (label != 0) {
            if (label != 1) {
                uc.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ref = frame.u
            target = frame.t
            sia.a0(value)
        } else {
            sia.a0(value)
            ref = tp6()
            // The state, a fresh tp6 ref and label 1 are stored in the frame before state.g is
            // called, so a resumed call can restore target and ref from t and u.
            val block = el5(state, offset, ref, null)
            frame.t = state
            frame.u = ref
            frame.w = 1
            val outcome = state.g(dd5.Default, block, frame)
            val suspended = qm1.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
            target = state
        }
        // Both paths end here: ref.a, as left after the block, is passed to target.i and the
        // result is wrapped in en5.
        val result = target.i(ref.a)
        return en5(result)
    }
}
