/*
 * Keeps the observable state of a balloon: its style, whether it is showing, the anchor side, an
 * offset, a target, and counters of shows and dismissals. show and dismiss change these together,
 * and dismiss notifies an optional onHidden listener.
 */
package unnamed;

public final class SheetStateHolder {
    public final ParcelableSnapshotMutableState specification;
    public final ParcelableSnapshotMutableState showing;
    public final ParcelableSnapshotMutableState anchor;
    public final ParcelableSnapshotMutableState offset;
    public final ParcelableSnapshotMutableState target;
    public final ParcelableSnapshotMutableState updateCount;
    public final ParcelableSnapshotMutableState dismissCount;
    public DismissListener onHidden;

    public SheetStateHolder(BalloonStyle initialSpecification) {
        this.specification = ComposeStates.stateOf(initialSpecification);
        this.showing = ComposeStates.stateOf(Boolean.FALSE);
        this.anchor = ComposeStates.stateOf(BalloonAnchor.BOTTOM);
        this.offset = ComposeStates.stateOf(new PointOffset(0L));
        this.target = ComposeStates.stateOf(null);
        // Both counters start at 0 and share one boxed Integer.
        Integer valueOf = 0;
        this.updateCount = ComposeStates.stateOf(valueOf);
        this.dismissCount = ComposeStates.stateOf(valueOf);
    }

    public final void dismiss() {
        // Only a showing balloon is hidden, so repeated dismiss calls count and notify once.
        if (((Boolean) this.showing.getValue()).booleanValue()) {
            this.showing.setValue(Boolean.FALSE);
            this.dismissCount.setValue(((Number) this.dismissCount.getValue()).intValue() + 1);
            DismissListener listener = this.onHidden;
            if (listener != null) {
                listener.invoke();
            }
        }
    }

    public final void show(BalloonAnchor anchor) {
        // When the balloon is already showing, the current style is only checked for null; the
        // rest of show still runs.
        if (((Boolean) this.showing.getValue()).booleanValue()) {
            BalloonStyle value = (BalloonStyle) this.specification.getValue();
            value.getClass();
        }
        this.target.setValue(null);
        this.anchor.setValue(anchor);
        // x and y of a zero offset packed into one long
        long packed = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        PointOffset pointOffset = new PointOffset(packed);
        this.offset.setValue(pointOffset);
        // The counter rises on every call, even when the balloon was already showing.
        this.updateCount.setValue(((Number) this.updateCount.getValue()).intValue() + 1);
        this.showing.setValue(Boolean.TRUE);
    }

    public final boolean isShowing() {
        return ((Boolean) this.showing.getValue()).booleanValue();
    }
}
