/*
 * Modifier element that binds key through factory and keeps the result attached to a BindingNode;
 * on update it binds again and swaps the old bound value for the new one.
 */
package unnamed

internal class ContentElement(
    private val key: BindingKey,
    private val factory: Binding,
) : ModifierNodeElement<BindingNode>() {
    override fun create(): BindingNode =
        factory.bind(key).let { key ->
            BindingNode().also {
                it.boundNode = key
                it.attach(key)
            }
        }

    override fun update(node: BindingNode) {
        factory.bind(key).also { key ->
            node.detach(node.boundNode)
            node.boundNode = key
            node.attach(key)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentElement) {
            return false
        }
        return key == other.key && factory == other.factory
    }

    override fun hashCode(): Int = factory.hashCode() + key.hashCode() * 31
}
