/*
 * A modifier element carrying a size and a flag. Compose creates its node once and copies both
 * values into it whenever an unequal element replaces this one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class SizeFlagNodeElement(
    val size: Float,
    val flag: Boolean
) : ModifierNodeElement<SizeFlagNode>() {
    override fun create(): SizeFlagNode {
        val node = SizeFlagNode()
        node.size = size
        node.flag = flag
        return node
    }

    override fun update(node: SizeFlagNode) {
        node.size = size
        node.flag = flag
    }

    /**
     * Equality on both fields decides whether update runs on the existing node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifierElement = other as? SizeFlagNodeElement ?: return false
        return size == otherModifierElement.size &&
                flag == otherModifierElement.flag
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + flag.hashCode()
        return result
    }
}
