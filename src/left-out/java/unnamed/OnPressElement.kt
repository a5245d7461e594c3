/*
 * Creates an OnPressNode with the callback. Each update swaps in the new callback and, if the node
 * is enabled, calls it right away with node.didClick.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class OnPressElement(
    private val onClick: OnPressCallback,
) : ModifierNodeElement<OnPressNode>() {
    override fun create(): OnPressNode = OnPressNode(onClick)

    override fun update(node: OnPressNode) {
        node.onClickCallback = onClick
        if (node.isEnabled) onClick(node.didClick)
    }

    override fun hashCode(): Int = onClick.hashCode()

    /**
     * Identity comparison means a new lambda instance causes update, and with it a callback call.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is OnPressElement && onClick === other.onClick
}
