/*
 * Two direction values, In and Out, declared in that order.
 */
package unnamed;

public enum FlowDirection {
    In,
    Out;

    private FlowDirection() {
    }
}
