/*
 * Node element that hands out the owner's existing node, treats only itself as equal, and does
 * nothing on update.
 */
package unnamed

class ObserverWrapper(val owner:NotificationSettingsCoroutine):NodeElement<ObservedNode>() {
  override fun create(): ObservedNode = owner.node

  override fun equals(other: Any?): Boolean = other === this

  override fun update(node: ObservedNode) {
  }

  override fun hashCode(): Int = owner.node.hashCode()
}
