/*
 * Two density choices, Cozy and Compact, declared in that order.
 */
package unnamed;

public enum Density2 {
    Cozy,
    Compact;

    private Density2() {
    }
}
