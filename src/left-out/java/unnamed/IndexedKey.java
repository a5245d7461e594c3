/*
 * An immutable pair of a ya8 key and an int index that can serve as a hash key, since two pairs
 * are equal only when both the index and the key are equal.
 */
package unnamed;

public final class IndexedKey {
    public final ya8 key;
    public final int index;

    public IndexedKey(ya8 key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IndexedKey) {
            IndexedKey indexedKey = (IndexedKey) obj;
            return this.index == indexedKey.index && this.key.equals(indexedKey.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a key hash of 7 and index 2 give 7 * 31 + 2 = 219. A null key makes
        // hashCode throw NullPointerException.
        return (this.key.hashCode() * 31) + this.index;
    }
}
