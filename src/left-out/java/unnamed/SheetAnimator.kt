/*
 * Maps sheet states to heights and drives a height animator toward them. animateTo marks the state
 * as pending, animates only when the current height differs, and then records the state as last.
 * settle moves the animator straight to the pending state's height with moveTo.
 */
package unnamed

class SheetAnimator(
    var defaultHeight: Float,
    var compactHeight: Float,
    var mediumHeight: Float,
    var expandedHeight: Float,
) {
    val animator = HeightAnimator(Height(defaultHeight), Converters.height, null, 12)
    var pendingState: SheetState? = null
    var lastState: SheetState? = null

    suspend fun animateTo(state: SheetState) {
        // Any state other than the three listed uses defaultHeight.
        val targetDp = when (state) {
            is CompactSheetState -> compactHeight
            is MediumSheetState -> mediumHeight
            is ExpandedSheetState -> expandedHeight
            else -> defaultHeight
        }

        pendingState = state

        try {
            if (!Height.same(animator.valueState.value.value, targetDp)) {
                HeightAnimations.animate(animator, targetDp, lastState, state)
            }
        } finally {
            // Runs even if the animation is cancelled or throws, so the next call passes this
            // state as the previous one.
            lastState = state
        }
    }

    suspend fun settle() {
        val pending = pendingState
        val targetDp = when (pending) {
            is CompactSheetState -> compactHeight
            is MediumSheetState -> mediumHeight
            is ExpandedSheetState -> expandedHeight
            else -> defaultHeight
        }
        // If no state was ever requested, pending is null and the target is defaultHeight.
        if (Height.same(animator.valueState.value.value, targetDp)) return
        try {
            animator.moveTo(Height(targetDp))
        } finally {
            lastState = pendingState
        }
    }
}
