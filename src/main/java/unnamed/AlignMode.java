/*
 * Enum of two constants, ALIGN_ANCHOR and ALIGN_FIXED, with no fields. Any code that depends on
 * their ordinals depends on this order.
 */
package unnamed;

public enum AlignMode {
    ALIGN_ANCHOR,
    ALIGN_FIXED;

    private AlignMode() {
    }
}
