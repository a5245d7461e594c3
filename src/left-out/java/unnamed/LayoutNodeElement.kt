/*
 * Describes a horizontal layout modifier: createNode builds an OrientedNode from the default spec
 * and reverseLayout, then copies alignment, the scroll flag and the overscroll effect onto it.
 * updateNode brings an existing node in line with these values and reconfigures it. equals and
 * hashCode use the same four properties, so elements with equal properties compare and hash alike.
 */
package unnamed

/**
 * Holds the data needed to create and update an [OrientedNode].
 */
internal class LayoutNodeElement<T>(
    val alignment: Alignment,
    val reverseLayout: Boolean,
    val userScrollEnabled: Boolean?,
    val overscrollEffect: FloatTransitionRunner?,
) : ModifierNodeElement() {
    // Return a new node instance with the element's data
    override fun createNode(): LayoutModifierNode = OrientedNode(AppHelpers.defaultSpec, reverseLayout, null, ScrollOrientation.Horizontal).also {
        it.alignment = alignment
        it.userScrollEnabled = userScrollEnabled
        it.overscrollEffect = overscrollEffect
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutNodeElement<*>) return false
        return alignment == other.alignment &&
            reverseLayout == other.reverseLayout &&
            userScrollEnabled == other.userScrollEnabled &&
            overscrollEffect == other.overscrollEffect
    }

    /**
     * overscrollEffect is always copied, but only a change to alignment, orientation or
     * userScrollEnabled marks measurement as invalid. For example, the same alignment with
     * userScrollEnabled going from null to true sets the flag to true.
     */
    override fun updateNode(node: LayoutModifierNode) {
        val target = node as OrientedNode
        val effect = overscrollEffect
        target.overscrollEffect = effect
        var invalidateMeasurement: Boolean

        if (target.alignment != alignment) {
            target.alignment = alignment
            // An alignment change also passes the new effect to onAlignmentChanged.
            target.onAlignmentChanged(effect)
            invalidateMeasurement = true
        } else {
            invalidateMeasurement = false
        }
        if (target.orientation != ScrollOrientation.Horizontal) {
            target.orientation = ScrollOrientation.Horizontal
            invalidateMeasurement = true
        }
        if (target.userScrollEnabled != userScrollEnabled) {
            target.userScrollEnabled = userScrollEnabled
            invalidateMeasurement = true
        }

        // reconfigure always runs; it keeps the node's own spec and is told whether measurement
        // must be redone.
        target.reconfigure(
            target.spec,
            reverseLayout,
            null,
            ScrollOrientation.Horizontal,
            invalidateMeasurement,
        )
    }

    /**
     * Mixes in the constant horizontal orientation alongside the fields that equals compares; a
     * null userScrollEnabled or overscrollEffect adds 0.
     */
    override fun hashCode(): Int {
        var result = alignment.hashCode() * 31
        result = HashUtils.mixBoolean((ScrollOrientation.Horizontal.hashCode() + result) * 31, 31, reverseLayout)
        // 923521 is 31^4
        result = (result + (userScrollEnabled?.hashCode() ?: 0)) * 923521
        result += overscrollEffect?.hashCode() ?: 0
        return result
    }
}
