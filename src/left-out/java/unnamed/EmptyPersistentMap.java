/*
 * Persistent map from af6 keys to cs8 values, kept by n06 as a qi8 root plus a size. Lookups
 * reject keys or values of any other type before casting. put inserts through the root and returns
 * a new map only when something changed. e and f both hand out a k06 builder tied to this map.
 */
package unnamed;

import java.util.Map;

public final class EmptyPersistentMap extends n06 implements dg1 {
    public static final EmptyPersistentMap EMPTY = new EmptyPersistentMap(qi8.e, 0);

    @Override // unnamed.n06, java.util.Map
    public final boolean containsKey(Object key) {
        // A key of any other type is reported absent instead of being cast.
        if (!(key instanceof af6)) {
            return false;
        }
        return super.containsKey((af6) key);
    }

    @Override // unnamed.n06, java.util.Map
    public final boolean containsValue(Object value) {
        if (!(value instanceof cs8)) {
            return false;
        }
        return super.containsValue((cs8) value);
    }

    @Override // unnamed.n06
    public final q06 e() {
        // The builder's g field points back at this map, and f builds its builder the same way.
        k06 builder = new k06(this);
        builder.g = this;
        return builder;
    }

    @Override // unnamed.n06
    public final q06 f() {
        k06 builder = new k06(this);
        builder.g = this;
        return builder;
    }

    @Override // unnamed.n06, java.util.Map
    public final Object get(Object key) {
        if (!(key instanceof af6)) {
            return null;
        }
        return (cs8) super.get((af6) key);
    }

    @Override // unnamed.n06, java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof af6)) {
            return defaultValue;
        }
        // With an af6 key, the default is cast to cs8, so a default of another non-null type
        // throws ClassCastException.
        return (cs8) super.getOrDefault((af6) key, (cs8) defaultValue);
    }

    public final EmptyPersistentMap put(af6 key, cs8 value) {
        int hashCode = key.hashCode();
        // The root's u is given the key's hash and a starting shift of 0.
        a71 result = this.a.u(hashCode, 0, key, value);
        // A null result means the root is unchanged, so the same map is returned.
        if (result == null) {
            return this;
        }
        // The size grows by one only when result.b reports a new entry. Replacing an existing
        // key's value keeps the size.
        return new EmptyPersistentMap((qi8) result.c, b + (result.b ? 1 : 0));
    }

    public EmptyPersistentMap(qi8 root, int size) {
        super(root, size);
    }
}
