/*
 * Wraps a set of updated keys as a value object whose equality, hash and text depend only on that
 * set.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigUpdate {
    public final HashSet updatedKeys;

    public ConfigUpdate(HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public final boolean equals(Object obj) {
        boolean equal = true;
        // The same instance is equal without comparing sets; non-ConfigUpdate objects, null
        // included, are never equal.
        if (obj != this) {
            if (obj instanceof ConfigUpdate) {
                ConfigUpdate other = (ConfigUpdate) obj;
                if (!this.updatedKeys.equals(other.updatedKeys)) {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public final int hashCode() {
        // XOR with a fixed constant keeps equal sets giving equal hashes, which matches equals
        // comparing only the set.
        return this.updatedKeys.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
