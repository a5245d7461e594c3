/*
 * Describes a MinLevelNode setting with bound RangeBound.Min and strict true. createConfig builds
 * such a node constructed with 0, and applyTo puts an existing node into that setting. Every
 * instance is equal, and hashCode is fixed to match.
 */
package unnamed

internal class MinLevelSpec : NodeElement() {

    override fun createConfig(): ElementNode {
        return MinLevelNode(0).apply {
            bound = RangeBound.Min
            strict = true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinLevelSpec) return false

        return true
    }

    override fun applyTo(k: ElementNode) {
        (k as MinLevelNode).apply {
            bound = RangeBound.Min
            strict = true
        }
    }

    override fun hashCode(): Int {
        var result = RangeBound.Min.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

}
