/*
 * Drives a drawer between positions through a DragController set up once in the constructor with a
 * threshold, a velocity lambda, a spring snap spec and a decay spec. emitState reads the
 * controller's current offset and asks it to drag to a target, animating with the given spec.
 * emitClosed is the closing case using closeAnimation. Both follow the suspend convention: they
 * pass COROUTINE_SUSPENDED through, and return the unit value once the drag has finished.
 */
package unnamed;

public final class FlowCollectorState {

    public final ContentFunction content;

    public final DragController controller;

    public final ObservableValue current;

    public TweenConfig defaultAnimation;

    public TweenConfig closeAnimation;

    public FlowCollectorState(DrawerPosition initialValue, ContentFunction content) {
        this.content = content;
        Rule rule = SpringDefaults.DEFAULT;
        DecayConfig decay = MotionDefaults.decay;
        ThresholdLambda threshold = new ThresholdLambda((byte) 8);
        // The velocity lambda captures this state object, so the controller can read its fields
        // later while dragging.
        StateLambda velocity = new StateLambda(this, (byte) 0);
        DragController dragController = new DragController(initialValue);
        dragController.callback = content;
        dragController.threshold = threshold;
        dragController.velocity = velocity;
        dragController.snapSpec = rule;
        dragController.decaySpec = decay;
        this.controller = dragController;
        // The observable current value starts out null.
        this.current = StateFactory.create(null);
        this.defaultAnimation = MathUtils.defaultTween();
        this.closeAnimation = MathUtils.defaultTween();
    }

    public static Object emitState(FlowCollectorState flowCollectorState, DrawerPosition target, AnimSpec spec, SuspendLambda2 continuation) {
        // The offset is read before the drag starts, so the drag lambda animates from where the
        // drawer is now.
        float offset = ((FloatHolder) flowCollectorState.controller.offset).value();
        Object result = flowCollectorState.controller.drag(target, ActionType.Default, new DragLambda(flowCollectorState, offset, spec, null, (byte) 0), continuation);
        // Passing the suspend marker up lets the caller's coroutine pause; any other result means
        // the drag ended and is swapped for the unit value.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object emitClosed(SuspendLambda2 continuation) {
        // Closing always uses closeAnimation, so changing defaultAnimation has no effect here.
        Object emitState = emitState(this, DrawerPosition.Closed, this.closeAnimation, continuation);
        if (emitState == SuspendMarker.COROUTINE_SUSPENDED) {
            return emitState;
        }
        return UnitValue.INSTANCE;
    }
}
