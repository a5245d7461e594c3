/*
 * Read-only map entry holding a key and a value. Its equals, hashCode and toString follow the
 * Map.Entry rules only when the type byte is 0 or 1. Every other type falls back to Object's
 * identity-based versions.
 */
package unnamed;

import java.util.Map;

public class KeyValueEntry implements Map.Entry, TilingScheme {
    public final Object key;
    public final Object value;
    public final byte type;

    public KeyValueEntry(Object obj, Object obj2, byte b) {
        this.type = b;
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public boolean equals(Object o) {
        Object obj = this.key;
        switch (this.type) {
            case 0:
            case 1:
                // Matches any Map.Entry whose key and value equal this one's, whatever its class,
                // so an entry can equal one from a different map implementation.
                Map.Entry entry = o instanceof Map.Entry ? (Map.Entry) o : null;
                return entry != null && Checks.areEqual(entry.getKey(), obj) && Checks.areEqual(entry.getValue(), getValue());
            default:
                return super.equals(o);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    /**
     * Not final, and equals, hashCode and toString read the value through this method, so a
     * subclass that overrides it changes all three.
     */
    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        Object obj = this.key;
        switch (this.type) {
            case 0:
            case 1: {
                // A null key or value hashes as 0, and the XOR of both gives the usual entry hash,
                // which keeps it consistent with equals across Map.Entry implementations.
                int keyHash = obj != null ? obj.hashCode() : 0;
                Object value = getValue();
                return keyHash ^ (value != null ? value.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object obj) {
        // Every type rejects writes, so the entry stays read-only.
        switch (this.type) {
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        Object obj = this.key;
        switch (this.type) {
            case 0:
            case 1:
                return obj + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
