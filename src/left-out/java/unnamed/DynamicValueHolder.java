/*
 * Wraps a tx5 so that each call to a reads its current value and ignores the argument; equality
 * and hash depend only on the wrapped instance.
 */
package unnamed;

public final class DynamicValueHolder implements cs8 {

    public final tx5 state;

    public DynamicValueHolder(tx5 state) {
        this.state = state;
    }

    @Override
    public final Object a(l06 contextHelper) {
		return state.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DynamicValueHolder)) return false;
		DynamicValueHolder value = (DynamicValueHolder) other;
        // Equal only when both holders wrap the very same tx5 instance, not merely equal ones.
        return state == value.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
	
}
