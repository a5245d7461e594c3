/*
 * Immutable holder for a single StateValue set at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateValue value;

    public StateHolder(final StateValue value) {
        this.value = value;
    }
}
