/*
 * Creates and updates a ColumnNode with the given alignment and arrangement, and always sets the
 * orientation to vertical.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement

internal class ColumnElement<T>(
    private val alignment: ColumnAlignment,
    private val arrangement: Function2<*, *, *>,
) : ModifierNodeElement<ColumnNode>() {
    override fun create(): ColumnNode =
        ColumnNode().apply {
            alignment = this@ColumnElement.alignment
            arrangement = this@ColumnElement.arrangement
            orientation = Orientation.Vertical
        }

    override fun update(node: ColumnNode) {
        node.alignment = alignment
        node.arrangement = arrangement
        node.orientation = Orientation.Vertical
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + arrangement.hashCode()
        result = 31 * result + Orientation.Vertical.hashCode()
        return result
    }

    /**
     * Arrangement is compared by identity while hashCode uses its own hashCode, so a new function
     * instance makes the elements unequal and triggers update.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ColumnElement<*> &&
            alignment == other.alignment &&
            arrangement === other.arrangement
    }
}
