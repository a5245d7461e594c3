/*
 * Compose modifier element that carries four padding values and a right-to-left flag. Construction
 * rejects negative padding. create copies the values into a new node, and update writes them into
 * an existing one. equals and hashCode compare those same five fields, which lets Compose decide
 * whether a node needs updating.
 */
package unnamed

private class PaddingModifierElement(
    val paddingStart: Dp,
    val paddingTop: Dp,
    val paddingEnd: Dp,
    val paddingBottom: Dp,
    val rtlAware: Boolean,
    val shape: Shape
) : ModifierNodeElement<PaddingModifierNode>() {
    init {
        // Dp.Unspecified is NaN, so it fails the comparison with 0.dp; the isUnspecified check
        // lets it through, while a value such as -1.dp throws.
        if (!(paddingStart >= 0.dp || paddingStart.isUnspecified) ||
            !(paddingTop >= 0.dp || paddingTop.isUnspecified) ||
            !(paddingEnd >= 0.dp || paddingEnd.isUnspecified) ||
            !(paddingBottom >= 0.dp || paddingBottom.isUnspecified)
        ) {
            throwIllegalArgumentException("Padding must be non-negative")
        }
    }

    override fun create() = PaddingModifierNode().apply {
        paddingStart = this@PaddingModifierElement.paddingStart
        paddingTop = this@PaddingModifierElement.paddingTop
        paddingEnd = this@PaddingModifierElement.paddingEnd
        paddingBottom = this@PaddingModifierElement.paddingBottom
        rtlAware = this@PaddingModifierElement.rtlAware
    }

    /**
     * Compose calls this on the existing node when the new element is not equal to the previous
     * one.
     */
    override fun update(node: PaddingModifierNode) {
        node.paddingStart = paddingStart
        node.paddingTop = paddingTop
        node.paddingEnd = paddingEnd
        node.paddingBottom = paddingBottom
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingModifierElement ?: return false
        return paddingStart == otherModifier.paddingStart &&
                paddingTop == otherModifier.paddingTop &&
                paddingEnd == otherModifier.paddingEnd &&
                paddingBottom == otherModifier.paddingBottom &&
                rtlAware == otherModifier.rtlAware
    }

    /**
     * Uses the 31-multiplier scheme over the same five fields that equals compares, so equal
     * elements always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = paddingStart.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }
}
