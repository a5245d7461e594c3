package unnamed

/**
 * Node element that creates a [BorderedClickNode] for [key] and hands [key] to it on update.
 */
internal class NodeElement2(val key: ElementKey) : p75() {
  override fun b(): k75 = BorderedClickNode(key)

  override fun equals(other: Any?): Boolean =
    other is NodeElement2 && other.key == key && DefaultDensity.density == DefaultDensity.density

  override fun hashCode(): Int {
    var result = key.hashCode() * 31
    result += (-1.0f).hashCode() * 31
    result += (-1.0f).hashCode()
    return result * 31
  }

  /**
   * The node built by b is reused on update; only its key is replaced.
   */
  override fun f(node: k75) {
    (node as BorderedClickNode).key = key
  }
}
