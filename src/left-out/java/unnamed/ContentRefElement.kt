/*
 * Modifier element that creates a ContentRefNode, or updates an existing one, giving it this
 * element's scope and the same fixed packed value each time. Two elements are equal only when they
 * hold the very same scope instance.
 */
package unnamed

internal class ContentRefElement(val scope: ContentFunction) : ModifierNodeElement<ContentRefNode>() {

    override fun create(): ContentRefNode {
        return ContentRefNode().also {
            it.scope = scope
            it.packedValue = -9223372034707292160L
        }
    }

    override fun update(node: ContentRefNode) {
        node.scope = scope
        node.packedValue = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentRefElement) return false
        return scope === other.scope
    }

    override fun hashCode(): Int {
        return scope.hashCode()
    }
}
