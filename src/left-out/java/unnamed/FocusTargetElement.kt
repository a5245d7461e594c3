/*
 * Carries a holder, key, direction and scope into a j58 node, and on update rebinds that node to
 * the current holder.
 */
package unnamed

internal class FocusTargetElement(
    val holder: vd8,
    val key: vt0,
    val direction: w78,
    val scope: sl1
) : p75() {

    override fun create(): k75 = j58(holder, key, direction, scope)

    override fun equals(other: Any?): Boolean {
        if (!(this === other)) {
            val element = other as? FocusTargetElement
            // All four fields are compared by reference, so distinct instances with equal contents
            // count as different.
            if (element == null || (this.holder !== element.holder || this.key !== element.key || this.direction !== element.direction || this.scope !== element.scope)) { return false }
        }
        return true
    }

    override fun update(node: k75) {
        val target = node as j58
        // The old holder's link to the node is cleared before the new holder is linked both ways.
        // Its b field is then set to Attached or Detached according to the node's n flag.
        target.q.a = null; val newHolder = holder; target.q = newHolder; newHolder.a = target; target.q.b = (if (target.n) ud8.Attached else ud8.Detached); target.r = key; target.s = direction; target.t = scope
    }

    override fun hashCode(): Int = 31 * (31 * (holder.hashCode() * 31 + key.hashCode()) + direction.hashCode()) + scope.hashCode()
}
