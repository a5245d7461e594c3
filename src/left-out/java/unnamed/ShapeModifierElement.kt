/*
 * Compose element that copies a shape into its node. Two elements are equal only when they hold
 * the very same shape instance.
 */
package unnamed

private class ShapeModifierElement(val shape: Shape) :
    ModifierNodeElement<ShapeModifierNode>() {
    override fun create(): ShapeModifierNode = ShapeModifierNode().apply {
        shape = this@ShapeModifierElement.shape
    }

    override fun update(node: ShapeModifierNode) {
        node.shape = shape
    }

    /**
     * Two distinct shape instances count as a change even if they describe the same shape, which
     * causes an update.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ShapeModifierElement -> shape === other.shape
        else -> false
    }

    override fun hashCode(): Int = shape.hashCode()
}
