/*
 * Splits a 2D scroll delta between overscroll edge effects and the real scroll. A delta is packed
 * in a long with x as float bits in the high 32 bits and y in the low 32 bits. Edges that are
 * already pulled take back movement heading away from them first. The remainder goes to the
 * transform function, which scrolls and reports what it used. Depending on the source kind, what
 * is still left can then pull the edges. The method returns the edge share plus the scrolled
 * share.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeStretchDelegate {
    public final StretchState state;

    public EdgeStretchDelegate(StretchState state) {
        this.state = state;
    }

    public final long stretchOverscroll(int source, long delta) {
        StretchState st = this.state;
        // The source kind is stored on the shared state before either branch, so the fallback
        // overscroll and the later read of st.kind both see it.
        st.kind = (byte) source;
        // Without effects, or while the state is inactive, the whole call is delegated to the
        // state's own overscroll.
        if (st.effects == null || !st.isActive()) {
            return st.overscroll(st.scrollHandler, delta, source);
        }
        byte kind = st.kind;
        d93 function = st.transform;
        OverscrollEffects eff = st.effects;
        EdgeEffectSet edges = eff.edges;

        // When SizeChecks.isEmpty reports eff.fling as empty, the whole delta goes to the
        // transform and no edge takes any of it.
        if (SizeChecks.isEmpty(eff.fling)) {
            return ((PackedVector2) function.invoke(new PackedVector2(delta))).value;
        }
        // Runs once: each edge that has a pull gets a zero pull, and the flag stops this block
        // from repeating.
        if (!eff.initialized) {
            if (EdgeEffectSet.hasPull(edges.left)) {
                eff.pullLeft(0L);
            }
            if (EdgeEffectSet.hasPull(edges.right)) {
                eff.pullRight(0L);
            }
            if (EdgeEffectSet.hasPull(edges.top)) {
                eff.pullTop(0L);
            }
            if (EdgeEffectSet.hasPull(edges.bottom)) {
                eff.pullBottom(0L);
            }
            eff.initialized = true;
        }
        int defaultKind = ScrollSources.defaultKind;
        // Kind 2 scales the delta by 4 before it reaches the edges. With y = -10, the edges see
        // -40. If pullTop returns -20, consumedY is -20 / 4 = -5; if it returns all of -40,
        // consumedY is the original -10.
        float multiplier = kind == 2 ? 4.0f : 1.0f;
        long scaled = PackedVector2.times(delta, multiplier);

        // Vertical part of the delta is held in the low 32 bits.
        int yBits = (int) (delta & 0xffffffffL);
        float consumedY;
        if (Float.intBitsToFloat(yBits) != 0.0f) {
            if (EdgeEffectSet.hasPull(edges.top) && Float.intBitsToFloat(yBits) < 0.0f) {
                float pulled = eff.pullTop(scaled);
                // An edge whose pull reached zero has its effect finished.
                if (!EdgeEffectSet.hasPull(edges.top)) {
                    edges.topEffect().finish();
                }
                consumedY = pulled == Float.intBitsToFloat((int) (scaled & 0xffffffffL))
                        ? Float.intBitsToFloat(yBits) : pulled / multiplier;
            } else if (EdgeEffectSet.hasPull(edges.bottom) && Float.intBitsToFloat(yBits) > 0.0f) {
                float pulled = eff.pullBottom(scaled);
                if (!EdgeEffectSet.hasPull(edges.bottom)) {
                    edges.bottomEffect().finish();
                }
                consumedY = pulled == Float.intBitsToFloat((int) (scaled & 0xffffffffL))
                        ? Float.intBitsToFloat(yBits) : pulled / multiplier;
            } else {
                consumedY = 0.0f;
            }
        } else {
            consumedY = 0.0f;
        }

        // Horizontal part of the delta is held in the high 32 bits.
        int xBits = (int) (delta >> 32);
        float consumedX;
        if (Float.intBitsToFloat(xBits) != 0.0f) {
            if (EdgeEffectSet.hasPull(edges.left) && Float.intBitsToFloat(xBits) < 0.0f) {
                float pulled = eff.pullLeft(scaled);
                if (!EdgeEffectSet.hasPull(edges.left)) {
                    edges.leftEffect().finish();
                }
                consumedX = pulled == Float.intBitsToFloat((int) (scaled >> 32))
                        ? Float.intBitsToFloat(xBits) : pulled / multiplier;
            } else if (EdgeEffectSet.hasPull(edges.right) && Float.intBitsToFloat(xBits) > 0.0f) {
                float pulled = eff.pullRight(scaled);
                if (!EdgeEffectSet.hasPull(edges.right)) {
                    edges.rightEffect().finish();
                }
                consumedX = pulled == Float.intBitsToFloat((int) (scaled >> 32))
                        ? Float.intBitsToFloat(xBits) : pulled / multiplier;
            } else {
                consumedX = 0.0f;
            }
        } else {
            consumedX = 0.0f;
        }

        long consumed = (long) Float.floatToRawIntBits(consumedX) << 32
                | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
        // Any movement taken by an edge triggers a release.
        if (!PackedVector2.isEqual(consumed, 0L)) {
            eff.release();
        }
        long residual = PackedVector2.minus(delta, consumed);
        long scrolled = ((PackedVector2) function.invoke(new PackedVector2(residual))).value;
        long leftover = PackedVector2.minus(residual, scrolled);
        // All edges are released only when there was residual movement, the transform scrolled
        // part of it, and at least one edge still has a pull.
        if ((Float.intBitsToFloat((int) (residual >> 32)) != 0.0f
                || Float.intBitsToFloat((int) (residual & 0xffffffffL)) != 0.0f)
                && (Float.intBitsToFloat((int) (scrolled >> 32)) != 0.0f
                || Float.intBitsToFloat((int) (scrolled & 0xffffffffL)) != 0.0f)
                && (EdgeEffectSet.hasPull(edges.left) || EdgeEffectSet.hasPull(edges.top)
                || EdgeEffectSet.hasPull(edges.right) || EdgeEffectSet.hasPull(edges.bottom))) {
            eff.releaseAll();
        }
        boolean needsRelease;
        // Only kind 1 feeds leftover movement into the edges, with a 0.5 dead zone per axis. A
        // leftover of x = 0.3 pulls nothing; x = 2 pulls left and x = -2 pulls right. Positive y
        // pulls top and negative y pulls bottom.
        if (kind == 1) {
            float leftoverX = Float.intBitsToFloat((int) (leftover >> 32));
            boolean pulledX;
            if (leftoverX > 0.5f) {
                eff.pullLeft(leftover);
                pulledX = true;
            } else if (!(leftoverX < -0.5f)) {
                pulledX = false;
            } else {
                eff.pullRight(leftover);
                pulledX = true;
            }
            float leftoverY = Float.intBitsToFloat((int) (leftover & 0xffffffffL));
            boolean pulledY;
            if (leftoverY > 0.5f) {
                eff.pullTop(leftover);
                pulledY = true;
            } else if (!(leftoverY < -0.5f)) {
                pulledY = false;
            } else {
                eff.pullBottom(leftover);
                pulledY = true;
            }
            needsRelease = pulledX || pulledY;
        } else {
            needsRelease = false;
        }
        // Edge relaxing is skipped when the edges took the whole delta. The checks test the
        // original delta's direction, not the residual.
        if (!PackedVector2.isEqual(residual, 0L)) {
            // Edges that are still visible relax when the delta moves away from them.
            boolean released;
            if (EdgeEffectSet.isVisible(edges.left) && Float.intBitsToFloat(xBits) < 0.0f) {
                EdgeEffect e = edges.leftEffect();
                float leftPull = Float.intBitsToFloat(xBits);
                // A StretchEdgeEffect accumulates the movement and releases only once its absolute
                // distance passes its threshold; a plain EdgeEffect is released at once.
                if (e instanceof StretchEdgeEffect) {
                    StretchEdgeEffect se = (StretchEdgeEffect) e;
                    se.distance += leftPull;
                    if (Math.abs(se.distance) > se.threshold) {
                        se.onRelease();
                    }
                } else {
                    e.onRelease();
                }
                // released records whether any edge is still visible after relaxing, not whether a
                // release call was made.
                released = EdgeEffectSet.isVisible(edges.left);
            } else {
                released = false;
            }
            if (EdgeEffectSet.isVisible(edges.right) && Float.intBitsToFloat(xBits) > 0.0f) {
                EdgeEffect e = edges.rightEffect();
                float rightPull = Float.intBitsToFloat(xBits);
                if (e instanceof StretchEdgeEffect) {
                    StretchEdgeEffect se = (StretchEdgeEffect) e;
                    se.distance += rightPull;
                    if (Math.abs(se.distance) > se.threshold) {
                        se.onRelease();
                    }
                } else {
                    e.onRelease();
                }
                released = released || EdgeEffectSet.isVisible(edges.right);
            }
            if (EdgeEffectSet.isVisible(edges.top) && Float.intBitsToFloat(yBits) < 0.0f) {
                EdgeEffect e = edges.topEffect();
                float topPull = Float.intBitsToFloat(yBits);
                if (e instanceof StretchEdgeEffect) {
                    StretchEdgeEffect se = (StretchEdgeEffect) e;
                    se.distance += topPull;
                    if (Math.abs(se.distance) > se.threshold) {
                        se.onRelease();
                    }
                } else {
                    e.onRelease();
                }
                released = released || EdgeEffectSet.isVisible(edges.top);
            }
            if (EdgeEffectSet.isVisible(edges.bottom) && Float.intBitsToFloat(yBits) > 0.0f) {
                EdgeEffect e = edges.bottomEffect();
                float bottomPull = Float.intBitsToFloat(yBits);
                if (e instanceof StretchEdgeEffect) {
                    StretchEdgeEffect se = (StretchEdgeEffect) e;
                    se.distance += bottomPull;
                    if (Math.abs(se.distance) > se.threshold) {
                        se.onRelease();
                    }
                } else {
                    e.onRelease();
                }
                released = released || EdgeEffectSet.isVisible(edges.bottom);
            }
            needsRelease = released || needsRelease;
        }
        // At most one release call is made here, if either the leftover pull step or the relax
        // step asked for it.
        if (needsRelease) {
            eff.release();
        }
        // Leftover movement that no edge or scroll took is not included in the returned value.
        return PackedVector2.plus(consumed, scrolled);
    }
}
