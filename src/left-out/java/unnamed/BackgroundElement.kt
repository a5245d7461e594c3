/*
 * Holds a color, an optional brush and a shape, and copies them into a BackgroundNode on create
 * and update, with alpha always 1.0f.
 */
package unnamed

internal class BackgroundElement(color: Long, brush: pi4?, shape: si7, defaults: Int) : p75() {

    // Bit 1 of defaults selects the default color, bit 2 drops the brush.
    val color: Long = if ((defaults and 1) != 0) j91.i else color
    val brush: rh0? = if ((defaults and 2) != 0) null else brush
    val shape: si7 = shape

    override fun create(): k75 {
        val node = BackgroundNode()
        node.color = color
        node.brush = brush
        node.alpha = 1.0f
        node.shape = shape
        node.lastSize = 9205357640488583168L
        return node
    }

    /**
     * equals compares only color, brush and shape, because alpha is fixed; color is compared
     * through bn8.a rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        val element = other as? BackgroundElement ?: return false
        return bn8.a(color, element.color) && w04.m(brush, element.brush) && w04.m(shape, element.shape)
    }

    override fun update(node: k75) {
        val target = node as BackgroundNode
        target.color = color; target.brush = brush; target.alpha = 1.0f
        // q27.j runs only when the shape actually changes, while mg9.t runs on every update.
        if (!w04.m(target.shape, shape)) { target.shape = shape; q27.j(target) }
        mg9.t(target)
    }

    /**
     * The hash combines color, the brush (0 when null), the fixed alpha and the shape, which keeps
     * it in step with equals.
     */
    override fun hashCode(): Int = shape.hashCode() + bc9.c(1.0f, (java.lang.Long.hashCode(color) * 31 + (brush?.hashCode() ?: 0)) * 31, 31)
}
