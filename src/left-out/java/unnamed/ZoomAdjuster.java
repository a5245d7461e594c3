/*
 * Turns a zoom request into a new snapshot by multiplying the current scale by zoomDelta. When the
 * current size already sits at the upper or lower limit and the delta pushes past it, the delta
 * first goes through that bound's anchor. With a non-none anchor at a limit, the scale is then
 * clamped to a soft band around the fit and max scales. The new offset comes from the zoom state's
 * computeTarget and resolve. A non-finite old size returns null with a warning; a non-finite or
 * non-positive new size throws IllegalStateException.
 */
package unnamed;

public final class ZoomAdjuster implements ZoomTransform {
    public final ZoomSnapshot zoomState;
    public final float zoomDelta;
    public final ZoomState mapState;
    public final long animDuration;
    public final long animDelay;

    public ZoomAdjuster(ZoomSnapshot zoomSnapshot, float f, ZoomState zoomState, long j, long j2) {
        this.zoomState = zoomSnapshot;
        this.zoomDelta = f;
        this.mapState = zoomState;
        this.animDuration = j;
        this.animDelay = j2;
    }

    @Override
    public final ZoomSnapshot adjust(ZoomRequest zoomRequest) {
        Anchors anchors = Anchors.none;
        long j = zoomRequest.size;
        ZoomSnapshot zoomSnapshot = this.zoomState;
        float scale = zoomSnapshot.scale;
        ZoomFactor zoomFactor = new ZoomFactor(j, scale);
        boolean zK = SerializationUtils.isFinite(zoomFactor.scaledSize());
        ZoomState zoomState = this.mapState;
        boolean atMin = false;
        if (zK) {
            float f = this.zoomDelta;
            // A delta of exactly 1.0 counts as neither zooming in nor out, so no anchor is applied
            // to it.
            boolean zQ = f < 1.0f;
            boolean z = f > 1.0f;
            Limits limits = zoomState.bounds().limits;
            limits.getClass();
            // The upper limit is the larger of maxScale and the fit scale, so it is never below
            // fit. The 0.001 tolerance counts sizes that are this close to the limit as already at
            // it.
            boolean atMax = SerializationUtils.toScale(SizeMath.scale(j, Math.max(limits.maxScale, limits.fitScale(j)) / SerializationUtils.toScale(j)))
                    - SerializationUtils.toScale(zoomFactor.scaledSize()) < 0.001f;
            Limits limits2 = zoomState.bounds().limits;
            limits2.getClass();
            if (SerializationUtils.toScale(zoomFactor.scaledSize())
                    - SerializationUtils.toScale(SizeMath.scale(j, limits2.fitScale(j) / SerializationUtils.toScale(j))) < 0.001f) {
                atMin = true;
            }
            if (z && atMax) {
                f = ZoomMath.applyAnchor(f, zoomState.bounds().upper.anchor);
            } else if (zQ && atMin) {
                f = ZoomMath.applyAnchor(f, zoomState.bounds().lower.anchor);
            }
            ZoomFactor zoomFactor2 = new ZoomFactor(j, scale * f);
            // Clamping happens only at a limit whose anchor is not none. The band is 0.9 times the
            // fit ratio up to 1.4 times the max ratio; for example, ratios of 1 and 3 give [0.9,
            // 4.2].
            if (atMax && zoomState.bounds().upper.anchor != anchors || atMin && zoomState.bounds().lower.anchor != anchors) {
                Limits limits3 = zoomState.bounds().limits;
                limits3.getClass();
                long j4 = zoomFactor2.size;
                float f2 = limits3.fitScale(j4) / SerializationUtils.toScale(j4);
                float f3 = Math.max(limits3.maxScale, limits3.fitScale(j4)) / SerializationUtils.toScale(j4);
                float fW = SharedUtils.coerceIn(zoomFactor2.scale, (1.0f - 0.1f) * f2, (1.0f + 0.4f) * f3);
                zoomFactor2 = new ZoomFactor(j4, fW);
            }
            long jA2 = zoomFactor2.scaledSize();
            // The packed long holds one float in its high 32 bits and one in its low 32 bits.
            // Requiring the smaller of the two to be above 0 rejects a collapsed dimension.
            if (SerializationUtils.isFinite(jA2) && Math.min(Float.intBitsToFloat((int) (jA2 >> 32)),
                    Float.intBitsToFloat((int) (jA2 & 4294967295L))) > 0.0f) {
                long j2 = zoomRequest.position;
                ZoomPoint zoomPoint = new ZoomPoint(j2, zoomSnapshot.offset);
                long duration = this.animDuration;
                // computeTarget receives both the old factor and the clamped new one. Only the
                // offset of the resolved result is kept, and the scale comes from zoomFactor2.
                long offset = zoomState.resolve(zoomState.computeTarget(zoomPoint, duration, this.animDelay, zoomFactor, zoomFactor2), zoomFactor2, zoomRequest).offset;
                return new ZoomSnapshot(zoomFactor2.scale, offset, duration);
            }
            String description = zoomState.describe(new KeyValuePair[]{new KeyValuePair("zoomDelta", Float.valueOf(f))}, null);
            throw new IllegalStateException("New zoom is invalid/infinite = " + zoomFactor2 + ". " + description);
        }
        KeyValuePair[] pairs = new KeyValuePair[0];
        LogTag logTag = ZoomState.logTag;
        DebugLog.warn("Old zoom is invalid/infinite. ".concat(zoomState.describe(pairs, zoomSnapshot)));
        return null;
    }
}
