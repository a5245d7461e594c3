/*
 * Moves a pager toward an index, first jumping near far-off targets, then animating the rest by
 * pixel deltas.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Scrolls [state] to [targetIndex] plus [offset] pixels. When the target is three or more
 * pages away and outside the visible range, it first jumps next to it and then animates.
 */
internal suspend fun ScrollingScope.smoothScrollToIndex(
    state: SliderState,
    targetIndex: Int,
    offset: Float,
    animationSpec: AnimationSpec<Float>,
) {
    val scrollHelper = PagerScrollHelper(this, state)
    // The recorded target page is clamped by coercePage, while the raw index drives the distance
    // math below.
    state.targetPageHolder.update(state.coercePage(targetIndex))
    val currentPage = state.firstVisiblePage

    val isForwardScroll = targetIndex > currentPage
    // last() throws if no items are visible, so the layout must hold at least one.
    val lastVisibleItemIndex = state.layoutInfo().visibleItems.last().index
    val visibleItemsInfoCount = lastVisibleItemIndex - currentPage + 1

    val needsQuickSnap = if (isForwardScroll) {
        targetIndex > state.layoutInfo().visibleItems.last().index
    } else {
        targetIndex < currentPage
    }

    if (needsQuickSnap && abs(targetIndex - currentPage) >= 3) {
        var quickScrollIndex = state.firstVisiblePage
        if (isForwardScroll) {
            // Lands one visible window short of the target; e.g. first page 2, last visible 4,
            // count 3, target 10 gives a jump to 7, then the animation covers three pages. A
            // backward jump only applies if it is not past the current page.
            val potentialJump = targetIndex - visibleItemsInfoCount
            if (potentialJump >= quickScrollIndex) {
                quickScrollIndex = potentialJump
            }
        } else {
            val potentialJump = targetIndex + visibleItemsInfoCount
            if (potentialJump <= quickScrollIndex) {
                quickScrollIndex = potentialJump
            }
        }

        val pageSize = state.pageSize()
        state.snapToPage(quickScrollIndex, if (pageSize == 0f) 0f else 0f / pageSize, true)
    }

    val itemsToScroll = targetIndex - state.currentPage()

    // Subtracts the partial page already scrolled; e.g. 3 pages of 100 px with offset fraction
    // 0.25 gives 275 px.
    val targetPixels = (itemsToScroll * state.pageSize()) - (state.currentPageOffsetFraction() * state.pageSize())

    val newScrollOffset = (absoluteScrollOffset(state) + targetPixels.roundToInt())
        .coerceIn(state.minScrollOffset, state.maxScrollOffset)
    // The delta is recomputed from the clamped offset so the animation never runs past the scroll
    // bounds.
    val finalDelta = (newScrollOffset - absoluteScrollOffset(state)).toInt() + offset
    var previousValue = 0f
    // previousValue adds only what scrollBy reports as consumed, so each frame requests the gap
    // still left.
    animate(0f, finalDelta, animationSpec = animationSpec) { value, _ ->
        previousValue += scrollHelper.scrollBy(value - previousValue)
    }
}
