package unnamed

/**
 * Animates a progress value from 0 to 1 and hands every frame to a [ZoomFrameCallback].
 */
class SetupRequestCoroutine(
    private val zoomState: ZoomState,
    private val animationSpec: MotionSpec,
    private val firstProperty: AnimatedProperty,
    private val secondProperty: AnimatedProperty,
    private val firstHolder: PropertyHolder,
    private val listener: FrameListener,
    private val secondHolder: PropertyHolder,
    private val durationMillis: Long,
) {

    suspend fun run() {
        val motionState = newMotionState(30, 0.0F, 0.0F)
        // Only spring specs are rebuilt, keeping their damping and stiffness; any other spec kind
        // is used unchanged.
        var spec = animationSpec
        // Spring specs get a visibility threshold fine enough for a 0..1 progress value
        if (spec is SpringMotionSpec) {
            spec = SpringMotionSpec(spec.dampingRatio, spec.stiffness, 0.0001F)
        }
        val frameCallback = ZoomFrameCallback(
            firstProperty,
            secondProperty,
            firstHolder,
            listener,
            secondHolder,
            zoomState,
            durationMillis,
        )
        // The frame callback receives every frame of the progress animation from 0 to 1.
        motionState.animateTo(1.0F, spec, block = frameCallback)
    }

}
