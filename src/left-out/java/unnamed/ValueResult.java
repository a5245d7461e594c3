/*
 * Wraps one value with value-based equality and hashing, and offers a helper that turns the shared
 * Absent sentinel into null.
 */
package unnamed;

public final class ValueResult {
    public static final Absent sentinel = new Absent();
    public final Object value;

    public ValueResult(Object obj) {
        this.value = obj;
    }

    /**
     * Returns null only for an Absent instance. Anything else, null included, is returned
     * unchanged.
     */
    public static final Object valueOrNull(Object box) {
        if (box instanceof Absent) {
            return null;
        }
        return box;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ValueResult) && Checks.areEqual(this.value, ((ValueResult) obj).value);
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        String value;
        Object obj = this.value;
        // A ValueWrapper prints its own text without the surrounding Value( ) form.
        if (obj instanceof ValueWrapper) {
            value = ((ValueWrapper) obj).toString();
        } else {
            value = "Value(" + obj + ")";
        }
        return value;
    }
}
