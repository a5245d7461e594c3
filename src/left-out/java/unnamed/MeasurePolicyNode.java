/*
 * Measures a subcomposing layout by running measureBlock in one of two scopes of a shared
 * SubcomposeState, then wraps the result together with the count recorded during that run.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyNode extends MeasurePolicyBase {
    public final SubcomposeState state;
    public final BinaryFunction measureBlock;

    public MeasurePolicyNode(SubcomposeState state, BinaryFunction measureBlock, String debugName) {
        super(debugName);
        this.state = state;
        this.measureBlock = measureBlock;
    }

    @Override // unnamed.MeasurePolicyBase
    public final MeasureResult measure(MeasureScope measure, List measurables, long constraints) {
        SubcomposeState subcomposeState = this.state;
        ScopeState scopeState = subcomposeState.scope;
        // Copies the measure scope's layout direction, density and font scale into the shared
        // scope before measureBlock runs, so the block reads this pass's values.
        scopeState.layoutDirection = measure.getLayoutDirection();
        scopeState.density = measure.getDensity();
        scopeState.fontScale = measure.getFontScale();
        // Outside lookahead, a host with a lookahead root makes the block run in lookaheadScope
        // with lookaheadCount reset to 0; otherwise count is reset and scopeState is used. The
        // final byte tells TrackedMeasureResult which branch produced it.
        if (!measure.isLookingAhead() && subcomposeState.host.lookaheadRoot != null) {
            subcomposeState.lookaheadCount = 0;
            MeasureResult result = (MeasureResult) this.measureBlock.invoke(subcomposeState.lookaheadScope, new ConstraintsAccess(constraints));
            return new TrackedMeasureResult(result, subcomposeState, subcomposeState.lookaheadCount, result, (byte) 0);
        }
        subcomposeState.count = 0;
        MeasureResult result2 = (MeasureResult) this.measureBlock.invoke(scopeState, new ConstraintsAccess(constraints));
        return new TrackedMeasureResult(result2, subcomposeState, subcomposeState.count, result2, (byte) 1);
    }
}
