/*
 * Four-argument transform callback for a ZoomState: it unpacks zoom, pan, rotation and centroid.
 * When the input is usable and the owner reports a content size, it stores a new ZoomAdjuster in
 * owner.adjuster. Unusable input is reported together with the values and the owner's description,
 * and null is returned instead of Unit.
 */
package unnamed;

public final class TransformGestureLambda extends AbstractLambda implements TransformFunction {
    public final ZoomState owner;

    public TransformGestureLambda(ZoomState owner) {
        super(4);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object zoomArg, Object panArg, Object rotationArg, Object centroidArg) {
        float zoom = ((Number)zoomArg).floatValue();
        long pan = ((PackedVector2)panArg).packed;
        float rotation = ((Number)rotationArg).floatValue();
        long centroid = ((PackedVector2)centroidArg).packed;
        // NaN or infinite zoom fails the check, because Math.abs of either is not <=
        // Float.MAX_VALUE; pan and centroid must both be specified.
        boolean validTransform = BoxKt.isSpecified(pan) && Math.abs(zoom) <= Float.MAX_VALUE && BoxKt.isSpecified(centroid);
        if (validTransform) {
            ContentSize contentSize = this.owner.contentSize();
            if (contentSize != null) {
                ZoomAdjuster adjuster = new ZoomAdjuster(contentSize, zoom, this.owner, centroid, pan);
                this.owner.adjuster.setValue(adjuster);
            }
            return Unit.INSTANCE;
        } else {
            String panStr = PackedVector2.toText(pan);
            String centroidStr = PackedVector2.toText(centroid);
            StringBuilder error = (new StringBuilder("Can't transform with zoomDelta=")).append(zoom).append(", panDelta=");
            String stateStr = this.owner.describe(new KeyValuePair[0], null);
            ExtractorUtil.report(MessageUtils.concat(centroidStr, ". ", error.append(panStr).append(", centroid="), stateStr));
            return null;
        }
    }
}
