/*
 * Carries a PreferenceMigrationCoroutine into an OnAttachedNodeNode: b creates a node holding the
 * callback, and f rewrites that callback on an existing node.
 */
package unnamed

import android.annotation.SuppressLint

@SuppressLint("ModifierNodeInspectableProperties")
internal class OnAttachedNodeElement(val callback: PreferenceMigrationCoroutine) :
    p75<OnAttachedNodeNode>() {
    override fun b(): OnAttachedNodeNode {
        val node = OnAttachedNodeNode()
        node.callback = callback
        return node
    }

    /**
     * Equality uses callback identity, so two elements match only when they share the same
     * callback instance.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is OnAttachedNodeElement && callback === other.callback)

    override fun f(node: OnAttachedNodeNode) {
        node.callback = callback
    }

    override fun hashCode(): Int = callback.hashCode()

    override fun toString(): String = "OnAttachedNodeElement(callback=$callback)"
}
