/*
 * Creates and updates a PaddingNode with four per-side Dp values, each Dp.Unspecified unless
 * given, plus the rtlAware flag.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Dp

internal class PaddingElement(
    private val top: Dp = Dp.Unspecified,
    private val start: Dp = Dp.Unspecified,
    private val bottom: Dp = Dp.Unspecified,
    private val end: Dp = Dp.Unspecified,
    private val rtlAware: Boolean,
) : ModifierNodeElement<PaddingNode>() {
    override fun create(): PaddingNode =
        PaddingNode().apply {
            top = this@PaddingElement.top
            start = this@PaddingElement.start
            bottom = this@PaddingElement.bottom
            end = this@PaddingElement.end
            rtlAware = this@PaddingElement.rtlAware
        }

    override fun update(node: PaddingNode) {
        node.top = top
        node.start = start
        node.bottom = bottom
        node.end = end
        node.rtlAware = rtlAware
    }

    override fun hashCode(): Int {
        var result = top.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    /**
     * All five fields are compared by value, so an element with unchanged padding counts as equal
     * and update is skipped; hashCode combines the same five fields, so equal elements hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? PaddingElement ?: return false
        return top == otherModifier.top &&
            start == otherModifier.start &&
            bottom == otherModifier.bottom &&
            end == otherModifier.end &&
            rtlAware == otherModifier.rtlAware
    }
}
