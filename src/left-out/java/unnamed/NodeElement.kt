/*
 * Describes a clickable node by six values: state, interaction source, indication, enabled, role
 * and click callback. create builds a new ClickNode from them. update pushes them into an existing
 * ClickNode and invalidates it only when the state reference changes. equals and hashCode are
 * defined over the same six fields.
 */
package unnamed

internal class NodeElement(
    val state: StateToken,
    val interactionSource: Interactions?,
    indication: IndicationProvider?,
    val enabled: Boolean,
    val role: RoleValue,
    val onClick: ClickCallback,
) : ElementBase() {
    val indication: IndicationSource? = indication

    override fun create(): ElementNode {
        val onClick = this.onClick
        val interactionSource = this.interactionSource
        val indication = this.indication
        val enabled = this.enabled
        val role = this.role
        val clickNode = ClickNode(interactionSource, indication, false, enabled, null, role, onClick)
        clickNode.state = state
        return clickNode
    }

    /**
     * state and onClick are compared by identity and the other four fields with equals. The
     * runtime class must be exactly NodeElement.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other != null) {
                val c = other.javaClass
                if (NodeElement::class.java == c) {
                    val element = other as NodeElement
                    if (state === element.state && interactionSource == element.interactionSource &&
                        indication == element.indication && enabled == element.enabled &&
                        role == element.role && onClick === element.onClick
                    ) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * The node is invalidated only when its state is a different object. All other fields are
     * passed to updateState on every call, with the same false and null constants that create
     * uses.
     */
    override fun update(node: ElementNode) {
        val clickNode = node as ClickNode
        val current = clickNode.state
        val state = this.state
        if (current !== state) {
            clickNode.state = state
            NodeInvalidator.invalidate(clickNode)
        }
        clickNode.updateState(interactionSource, indication, false, enabled, null, role, onClick)
    }

    /**
     * Combines the fields in equals order with multiplier 31, folding in a constant false and then
     * enabled, then role.value, and finally adds onClick's hash. Elements that are equal therefore
     * hash alike.
     */
    override fun hashCode(): Int {
        val i = state.hashCode() * 31
        val interactionSource = this.interactionSource
        val i1 = (i + (interactionSource?.hashCode() ?: 0)) * 31
        val indication = this.indication
        val mixed = Outlines.mixBoolean(
            Outlines.mixBoolean((i1 + (indication?.hashCode() ?: 0)) * 31, 31, false),
            31,
            enabled
        )
        val withRole = IntHashes.mixInt(role.value, mixed, 31)
        return onClick.hashCode() + withRole
    }
}
