/*
 * Serves as the measure policy and records the constraints of each measure pass. size() answers
 * from those constraints, and callers suspend while the stored constraints are zero. Once
 * constraints are non-zero, setConstraints resumes every suspended caller.
 */
package unnamed

import java.util.ArrayList

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds size requests until the latest constraints are no longer zero.
 */
class LazyMeasurePolicy() : SizeProvider, LayoutMeasurer {
    private var constraintsBits = 0L
    /**
     * setConstraints swaps in a new list before resuming waiters, so a waiter's removal in finally
     * touches only the old list, which is no longer iterated.
     */
    private var pendingWaiters = ArrayList<CancellableContinuation<Unit>>()

    override suspend fun size(): ImageSize {
        if (ConstraintsAccess.isZero(constraintsBits)) {
            var waiter: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    waiter = continuation
                    pendingWaiters.add(continuation)
                }
            } finally {
                // Runs on resume and on cancellation alike; if the suspension block never ran,
                // waiter is null and nothing is removed.
                pendingWaiters.remove(waiter)
            }
        }

        // The value is read after any wait, so it reflects the constraints that woke the caller or
        // any later ones.
        val constraints = constraintsBits
        // Int.MAX_VALUE is the unbounded constraint in Compose; maxWidth 300 with an unbounded
        // height gives ImageSize(PixelDimension(300), UndefinedDimension).
        val width = ConstraintsAccess.maxWidth(constraints)
        val stableWidth: Dimension =
            if (width != Int.MAX_VALUE) {
                PixelDimension(width)
            } else {
                UndefinedDimension
            }

        val height = ConstraintsAccess.maxHeight(constraints)
        val stableHeight: Dimension =
            if (height != Int.MAX_VALUE) {
                PixelDimension(height)
            } else {
                UndefinedDimension
            }
        return ImageSize(stableWidth, stableHeight)
    }

    fun setConstraints(constraints: Long) {
        constraintsBits = constraints
        if (!ConstraintsAccess.isZero(constraints)) {
            val local = pendingWaiters
            if (local.isNotEmpty()) {
                pendingWaiters = ArrayList()
                val count = local.size
                var idx = 0
                while (idx < count) {
                    val waiter = local[idx]
                    idx++
                    waiter.resume(Unit)
                }
            }
        }
    }

    override fun measure(scope: Resolver, measurable: MeasurableChild, constraints: Long): LayoutResult {
        // Constraints are stored before the child is measured, so pending size() callers resume
        // during this measure pass.
        setConstraints(constraints)
        val placeable = measurable.measure(constraints)
        return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementBlock(placeable, 5))
    }
}
