/*
 * Modifier element that builds a TransitionNode from three specs. On update, it resets the node's
 * scale, size, radius, elevation, useDefaults and clipping to fixed values: NaN floats, one packed
 * size constant and true flags. update first saves those fields plus the placement spec, view and
 * density. It then calls recreate on an existing handle when size, radius, elevation, either flag,
 * the placement spec, the view or the density differs from the saved values. It always ends with
 * refresh. Equality is by identity only.
 */
package unnamed

import android.view.View

class TransitionElement(
    val transitionSpec: TransitionSpec,
    val scopeSpec: ScopeSpec,
    val placementSpec: DefaultDensity
) : ModifierNodeElement<TransitionNode>() {

    override fun create(): TransitionNode {
        return TransitionNode(transitionSpec, scopeSpec, placementSpec)
    }

    override fun update(node: TransitionNode) {
        // These must be read before the assignments below overwrite them, or every comparison
        // would see the new values.
        val previousScale = node.scale
        val previousSize = node.size
        val previousRadius = node.radius
        val previousUseDefaults = node.useDefaults
        val previousElevation = node.elevation
        val previousClipping = node.clipping
        val previousPlacement = node.placementSpec
        val previousView: View? = node.view
        val previousDensity = node.density
        node.transitionSpec = transitionSpec
        node.scale = Float.NaN
        node.useDefaults = true
        node.size = 9205357640488583168L
        node.radius = Float.NaN
        node.elevation = Float.NaN
        node.clipping = true
        node.scopeSpec = scopeSpec
        node.placementSpec = placementSpec
        // The view and density found now are compared with those saved before this update.
        val view = NodeViews.requireView(node)
        val density = LayoutNodes.requireLayoutNode(node).density
        if (node.handle != null) {
            val defaults = TransitionDefaults.key
            if (!Float.NaN.isNaN() || !previousScale.isNaN()) {
                val order = if (Float.NaN < previousScale) -1 else if (Float.NaN == previousScale) 0 else 1
            }
            // Rebuild the existing handle when any of its inputs changed
            if (!PackedSizes.equalsPacked(9205357640488583168L, previousSize) ||
                !DpValues.equalsValue(Float.NaN, previousRadius) ||
                !DpValues.equalsValue(Float.NaN, previousElevation) ||
                !previousUseDefaults ||
                !previousClipping ||
                placementSpec != previousPlacement ||
                view != previousView ||
                !ObjectChecks.areEqual(density, previousDensity)
            ) {
                // recreate runs only when a handle already exists. With a null handle, only
                // refresh below runs.
                node.recreate()
            }
        }
        node.refresh()
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        // Mixes the fixed NaN and packed constants with the transition spec in steps multiplied by
        // 31. Because equals is identity-based, this hash stays consistent with it.
        val base = HashUtils.mixBoolean(
            FloatUtils.mixFloat(
                Float.NaN,
                FloatUtils.mixFloat(
                    Float.NaN,
                    BitUtils.mixLong(
                        HashUtils.mixBoolean(
                            FloatUtils.mixFloat(Float.NaN, transitionSpec.hashCode() * 961, 31),
                            31, true
                        ),
                        31, 9205357640488583168L
                    ),
                    31
                ),
                31
            ),
            31, true
        )
        // The scope and placement specs are folded in last, so two elements that differ only in
        // those still hash differently in most cases.
        return placementSpec.hashCode() + (scopeSpec.hashCode() + base) * 31
    }
}
