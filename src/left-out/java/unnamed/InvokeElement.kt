/*
 * Modifier element holding a transform for an InvokeNode. Equality is by transform identity. On
 * update it swaps in a new transform and reapplies it to the node's current input, notifying the
 * node only when the result differs.
 */
package unnamed

internal class InvokeElement(private val transform: ContentFunction) : ModifierNodeElement<InvokeNode>() {
    override fun create(): InvokeNode =
        InvokeNode(NodeResults.empty).apply {
            mapper = transform
        }

    override fun update(node: InvokeNode) {
        node.run {
            if (mapper !== transform) {
                mapper = transform
                // With no input yet, only the mapper is replaced.
                input?.let {
                    val value = transform.invoke(it) as NodeResult
                    if (value != result) {
                        result = value
                        onResultChanged()
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || (other is InvokeElement && transform === other.transform)

    override fun hashCode(): Int = transform.hashCode()
}
