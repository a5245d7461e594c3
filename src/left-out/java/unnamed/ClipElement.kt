/*
 * Modifier element that creates a ClipNode, or refreshes an existing one, with the given config
 * and enabled always set to true.
 */
package unnamed

class ClipElement(
    private val config: ClipConfig,
) : ModifierNodeElement<ClipNode>() {
    override fun create(): ClipNode =
        ClipNode().also { node ->
            node.config = config
            node.enabled = true
        }

    override fun update(node: ClipNode) {
        node.config = config
        node.enabled = true
    }

    /**
     * Equality looks only at config, since enabled is always true.
     */
    override fun equals(other: Any?): Boolean {
        val o = other as? ClipElement ?: return false
        return config == o.config
    }

    override fun hashCode(): Int {
        var result = config.hashCode()
        result = mixHash(result * 31, 31, false)
        result += true.hashCode()
        return result
    }
}
