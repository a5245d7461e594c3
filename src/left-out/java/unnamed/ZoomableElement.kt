/*
 * Creates a ZoomableNode and, on update, reconfigures its zoom-gesture and tap sub-nodes from the
 * gesture bits and callbacks. zoomState is replaced only when it differs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ZoomableElement(
    private val zoomState: ZoomState,
    gestures: Int,
    private val onClick: TapHandler?,
    private val onLongClick: TapHandler?,
    private val onDoubleClick: DoubleClickHandler?,
) : ModifierNodeElement<ZoomableNode>() {
    // Bit 0 and bit 1 enable zooming, bit 2 enables panning.
    private val gestures: Byte = gestures.toByte()

    override fun create(): ZoomableNode =
        ZoomableNode(zoomState, gestures, onClick, onLongClick, onDoubleClick)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherNode = other as? ZoomableElement ?: return false
        // zoomState is compared by identity and the callbacks by equals.
        return zoomState === otherNode.zoomState &&
            gestures == otherNode.gestures &&
            onClick == otherNode.onClick &&
            onLongClick == otherNode.onLongClick &&
            onDoubleClick == otherNode.onDoubleClick
    }

    override fun hashCode(): Int {
        var result = zoomState.hashCode()
        result = 31 * result + gestures.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + (onLongClick?.hashCode() ?: 0)
        // onDoubleClick adds a constant instead of its hash; equal elements still hash alike
        // because equals also compares it.
        result = 31 * result + 0
        return 31 * result
    }

    /**
     * The gesture node is enabled only by bit 0, and the tap node receives bit 1; gestures = 5
     * enables the gesture node and passes false to the tap node.
     */
    override fun update(node: ZoomableNode) {
        if (node.zoomState != zoomState) node.zoomState = zoomState

        // Update the zoom gesture node.
        node.gestureNode.update(
            zoomState.gestureKey,
            ZoomGestureLambda(gestures, zoomState, 1),
            (gestures.toInt() and 1) != 0,
            node.transformTarget,
        )

        // Update the tap gesture node.
        node.tapNode.update(
            node.tapState,
            onClick?.let { NodeCallbackLambda(it, node, 6) },
            onLongClick?.let { NodeCallbackLambda(it, node, 6) },
            onDoubleClick?.let { NodeCallbackLambda(node, it, 7) },
            node.tapTarget,
            zoomState.gestureKey,
            (gestures.toInt() and 2) != 0,
        )
    }

    override fun toString(): String = buildString {
        append("ZoomableElement(")
        append("state=$zoomState, ")
        // Bit 0 or bit 1 reports zoom as true, so gestures = 5 prints zoom=true, pan=true.
        append(
            "gestures=EnabledZoomGestures(zoom=" +
                ((gestures.toInt() and 1) != 0 || (gestures.toInt() and 2) != 0) +
                ", pan=" + ((gestures.toInt() and 4) != 0) + "), "
        )
        append("onClick=$onClick, ")
        append("onLongClick=$onLongClick, ")
        append("onDoubleClick=$onDoubleClick, ")
        append("interactionSource=${null}")
        append(")")
    }
}
