/*
 * Tracks one component's focus state and keeps it consistent with the modifier chain around it.
 * The state lives in a single field that callers read through c0 or d0 and overwrite with g0, and
 * both a reset of the node and a change in observed reads check it again. a0 and f0 both walk
 * upward from this node, first through its own layout node's chain and then through each ancestor
 * layout node from tail to head, to gather focus properties or to schedule invalidation of focus
 * event nodes. The element object creates the node and hands the existing node back on update.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusStateImpl.Active
import androidx.compose.ui.focus.FocusStateImpl.ActiveParent
import androidx.compose.ui.focus.FocusStateImpl.Captured
import androidx.compose.ui.focus.FocusStateImpl.Inactive
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.ModifierLocalBeyondBoundsLayout
import androidx.compose.ui.modifier.ModifierLocalNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

/**
 * A modifier node that makes the component to which it is applied a focus target.
 */
class FocusTargetModifierNode : Modifier.Node(), ObserverNode, ModifierLocalNode {
    /**
     * Starts Inactive; g0 replaces it directly, with no invalidation scheduled.
     */
    private var k: FocusStateImpl = Inactive

    override fun onReset() {
        // A focused node clears focus through the owner with force set, a parent of focus drops to
        // Inactive after its ancestor event nodes are scheduled for invalidation, and an inactive
        // node only schedules that invalidation.
        when (c0()) {
            Active, Captured -> {
                // If this node is losing focus, clear focus from the hierarchy.
                requireOwner().focusOwner.clearFocus(true)
            }
            ActiveParent -> {
                f0()
                k = Inactive
            }
            Inactive -> {
                f0()
            }
        }
    }

    override fun onObservedReadsChanged() {
        // Captured before e0 so that dependent nodes are refreshed only when the check actually
        // changed the state.
        val previousFocusState = c0()
        e0()
        if (previousFocusState != c0()) {
            // If the focus state has changed, invalidate dependent nodes.
            refreshFocusEventNodes()
        }
    }

    /**
     * Collects the focus properties of the ancestors, stopping at the nearest focus target.
     */
    fun a0(): FocusProperties {
        val focusProperties = FocusPropertiesImpl()
        val mask = Nodes.FocusProperties or Nodes.FocusTarget
        // Precondition: the node must be attached, otherwise check throws IllegalStateException,
        // since the walk needs a parent chain and a layout node.
        check(node.isAttached)
        var current: Modifier.Node? = node.parent
        var layout: LayoutNode? = requireLayoutNode()
        while (layout != null) {
            // Skips a whole layout node whose chain holds no focus-properties or focus-target
            // node, using the head's aggregate kind set.
            if ((layout.nodes.head.aggregateChildKindSet and mask) != 0) {
                while (current != null) {
                    if ((current.kindSet and mask) != 0) {
                        if ((Nodes.FocusTarget.mask and current.kindSet) != 0) {
                            // The nearest ancestor focus target ends the walk, so properties set
                            // above it never apply here; properties from nodes nearer this one are
                            // applied first.
                            return focusProperties
                        }
                        check(current is FocusPropertiesModifierNode)
                        current.modifyFocusProperties(focusProperties)
                    }
                    current = current.parent
                }
            }
            layout = layout.parent
            // Continues from the tail of the parent layout node's chain, walking back toward its
            // head.
            current = layout?.nodes?.tail
        }
        return focusProperties
    }

    fun b0(): BeyondBoundsLayout? = ModifierLocalBeyondBoundsLayout.current

    fun c0(): FocusState = k

    fun d0(): FocusStateImpl = k

    fun g0(k: FocusStateImpl) {
        this.k = k
    }

    fun e0() {
        when (c0()) {
            Active, Captured -> {
                // If this node is focused, make sure we can still be focused.
                lateinit var focusProperties: FocusProperties
                // Reading inside observeReads registers these reads, so a later change to any of
                // them calls onObservedReadsChanged, which runs this check again.
                observeReads { focusProperties = a0() }
                // A focused node whose ancestors now forbid focus gives up focus for the whole
                // owner.
                if (!focusProperties.canFocus) {
                    // Clear focus from the owner.
                    requireOwner().focusOwner.clearFocus(true)
                }
            }
            ActiveParent -> {}
            else -> Active
        }
    }

    /**
     * Schedules the invalidation of the ancestor focus event nodes, stopping at focus targets.
     */
    fun f0() {
        val mask = Nodes.FocusEvent or Nodes.FocusTarget
        check(node.isAttached)
        var current: Modifier.Node? = node.parent
        var layout: LayoutNode? = requireLayoutNode()
        while (layout != null) {
            if ((layout.nodes.head.aggregateChildKindSet and mask) != 0) {
                while (current != null) {
                    // Only focus event nodes that are not also focus targets are scheduled; unlike
                    // a0, a focus target does not end the walk, so it continues up to the root.
                    if ((current.kindSet and mask) != 0 &&
                        (Nodes.FocusTarget.mask and current.kindSet) == 0
                    ) {
                        // Throws if a node carrying the focus event kind is not a
                        // FocusEventModifierNode.
                        check(current is FocusEventModifierNode)
                        requireOwner().focusOwner.scheduleInvalidation(current)
                    }
                    current = current.parent
                }
            }
            layout = layout.parent
            current = layout?.nodes?.tail
        }
    }

    object FocusTargetModifierElement : ModifierNodeElement<FocusTargetModifierNode>() {
        override fun create(): FocusTargetModifierNode = FocusTargetModifierNode()

        /**
         * Hands back the existing node untouched, so it keeps its focus state across updates.
         */
        override fun update(node: FocusTargetModifierNode) = node

        /**
         * Identity equality is enough because the element is a singleton with no parameters.
         */
        override fun equals(other: Any?): Boolean = other === this

        override fun hashCode(): Int = 1739042953
    }
}
