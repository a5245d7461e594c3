/*
 * Sets a fixed zIndex of 1.0f on a ZIndexNode, both on create and on update, so all instances
 * compare equal and share one hash.
 */
package unnamed

class ZIndexElement : p75() {
    override fun create(): k75 = ZIndexNode().apply { zIndex = 1.0f }

    override fun toString(): String = "ZIndexElement(zIndex=${1.0f})"

    override fun equals(other: Any?): Boolean = this === other || other is ZIndexElement && 1.0f.compareTo(1.0f) == 0

    override fun update(node: k75) { (node as ZIndexNode).zIndex = 1.0f }

    override fun hashCode(): Int = java.lang.Float.hashCode(1.0f)
}
