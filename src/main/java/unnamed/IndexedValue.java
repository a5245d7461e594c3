/*
 * An immutable pair of an int index and a value, with equality, hashing and a readable string
 * form.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        // Values are compared with Comparisons.matches, so equality needs both the same index and
        // matching values.
        if (this.index != indexedValue.index || !Comparisons.matches(this.value, indexedValue.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the index plus the value's hash, with a null value counting as 0;
        // index 2 with a null value hashes to 62.
        int hashCode = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
