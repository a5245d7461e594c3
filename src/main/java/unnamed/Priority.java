/*
 * Two priority levels, Normal and High, in that ordinal order.
 */
package unnamed;

public enum Priority {
    Normal,
    High
}
