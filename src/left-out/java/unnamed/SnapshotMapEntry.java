/*
 * Map entry whose key and value are copied once from the owner's current entry when it is built.
 * setValue writes through to the parent map only while owner.b equals the map's current d;
 * otherwise it calls uc.j() and returns null.
 */
package unnamed;

import java.util.Map;

public final class SnapshotMapEntry implements Map.Entry, l64 {
    public final tu7 owner;

    public final Object key;
    public Object value;

    public SnapshotMapEntry(tu7 owner) {
        this.owner = owner;
        Map.Entry entry = (Map.Entry) owner.e;
        entry.getClass();
        this.key = entry.getKey();
        Map.Entry entryForValue = (Map.Entry) owner.e;
        entryForValue.getClass();
        this.value = entryForValue.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        u2 owner = this.owner;
        yp7 parentMap = (yp7) owner.c;

        // Write through only while the map's current id still matches the iterator's
        if (parentMap.e().d == owner.b) {
            Object oldValue = value;
            parentMap.put(key, newValue);
            // Updating the copy keeps getValue in line with the map after a successful write.
            value = newValue;
            return oldValue;
        }
        uc.j();
        return null;
    }


}
