/*
 * Describes a layout modifier by visibility, config, enabled flag, state and mode, builds a
 * ConfigNode from these and pushes later changes into the existing node. equals and hashCode
 * compare the first four by value and mode by identity, so an equal element lets the framework
 * skip update. update invalidates the node only when visibility changes, while mode and config are
 * applied on every call.
 */
package unnamed

internal class ConfigNodeElement(val visible: Boolean, val config: NodeConfig?, val enabled: Boolean, val state: NodeState, val mode: OneArgFunction) : ModifierNodeElement<LayoutModifierNode>() {
    override fun create(): LayoutModifierNode {
        return ConfigNode(visible, config, enabled, state, mode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != ConfigNodeElement::class.java) {
            return false
        }
        val otherElement = other as ConfigNodeElement
        return visible == otherElement.visible &&
                config == otherElement.config &&
                enabled == otherElement.enabled &&
                state == otherElement.state &&
                mode === otherElement.mode
    }

    override fun update(node: LayoutModifierNode) {
        val configNode = node as ConfigNode
        if (configNode.visible != visible) {
            configNode.visible = visible
            NodeInvalidator.invalidate(configNode)
        }
        configNode.mode = mode
        configNode.applyConfig(config, null, false, enabled, null, state, configNode.action)
    }

    override fun hashCode(): Int {
        var hash = visible.hashCode() * 31
        val combined = HashUtils.mixBoolean(
            HashUtils.mixBoolean(
                (hash + (config?.hashCode() ?: 0)) * 961,
                31,
                false
            ),
            31,
            enabled
        )
        val withState = MessageBuilder.mixInt(state.value, combined, 31)
        return mode.hashCode() + withState
    }
}
