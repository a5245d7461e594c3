/*
 * Map view over backingMap that hides any entry stored under the null key from reads. containsKey
 * and get treat a null argument as absent, size leaves out a null key, and isEmpty treats a map
 * holding only the null key as empty. put, putAll, remove, clear and values go straight to the
 * backing map. The kind byte changes only which MapElementFilter code entrySet and keySet use.
 * Every other switch has the same code in both branches.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultimapAsMap extends DelegatingBase implements Map
{
    /**
     * 0 selects one pair of filter codes; any other value takes the default branch, which uses the
     * other pair.
     */
    public final byte kind;
    public final Map backingMap;
    
    public MultimapAsMap(final Map backingMap, final byte kind) {
        super((byte)19);
        this.kind = kind;
        this.backingMap = backingMap;
    }
    
    @Override
    public final void clear() {
        this.getBackingMap().clear();
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        switch (this.kind) {
            default: {
                // A null key is reported absent even when the backing map holds one.
                return o != null && this.containsMapKey(o);
            }
            case 0: {
                return o != null && this.containsMapKey(o);
            }
        }
    }
    
    @Override
    public final boolean containsValue(final Object o) {
        switch (this.kind) {
            default: {
                return ComposeUtils2.mapContainsValue(this, o);
            }
            case 0: {
                return ComposeUtils2.mapContainsValue(this, o);
            }
        }
    }
    
    @Override
    public final Object delegate() {
        switch (this.kind) {
            default: {
                return this.backingMap;
            }
            case 0: {
                return this.backingMap;
            }
        }
    }
    
    @Override
    public final Set entrySet() {
        switch (this.kind) {
            default: {
                // Both branches filter the backing entry set through ReaderUtils.filter and differ
                // only in the filter code: 1 here, and 2 for kind 0.
                return ReaderUtils.filter(this.getBackingEntrySet(), new MapElementFilter((byte)1));
            }
            case 0: {
                return ReaderUtils.filter(this.getBackingEntrySet(), new MapElementFilter((byte)2));
            }
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        switch (this.kind) {
            default: {
                // null is never equal; any other object is compared by ComposeUtils2.mapEquals,
                // with this view as the second argument.
                return o != null && ComposeUtils2.mapEquals(o, this);
            }
            case 0: {
                return o != null && ComposeUtils2.mapEquals(o, this);
            }
        }
    }
    
    @Override
    public final Object get(final Object o) {
        switch (this.kind) {
            default: {
                if (o != null) {
                    // Backing values must be Lists or null; any other value type makes this cast
                    // throw ClassCastException.
                    return (List)this.getFromBacking(o);
                }
                return null;
            }
            case 0: {
                if (o != null) {
                    return (List)this.getFromBacking(o);
                }
                return null;
            }
        }
    }
    
    public final boolean containsMapKey(final Object o) {
        return this.getBackingMap().containsKey(o);
    }
    
    @Override
    public final int hashCode() {
        switch (this.kind) {
            default: {
                // The hash is computed from the filtered entrySet, so it depends on the filter
                // that kind selects.
                return ReaderUtils.hashCodeOf(this.entrySet());
            }
            case 0: {
                return ReaderUtils.hashCodeOf(this.entrySet());
            }
        }
    }
    
    public final Map getBackingMap() {
        switch (this.kind) {
            default: {
                return this.backingMap;
            }
            case 0: {
                return this.backingMap;
            }
        }
    }
    
    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            default: {
                // Example: a backing map holding only null→x has size 1 and contains the null key,
                // so this view reports empty.
                return this.isBackingEmpty() || (this.getBackingSize() == 1 && this.containsMapKey(null));
            }
            case 0: {
                return this.isBackingEmpty() || (this.getBackingSize() == 1 && this.containsMapKey(null));
            }
        }
    }
    
    public final Set getBackingEntrySet() {
        return this.getBackingMap().entrySet();
    }
    
    public final Object getFromBacking(final Object o) {
        return this.getBackingMap().get(o);
    }
    
    @Override
    public final Set keySet() {
        switch (this.kind) {
            default: {
                return ReaderUtils.filter(this.getBackingKeySet(), new MapElementFilter((byte)3));
            }
            case 0: {
                return ReaderUtils.filter(this.getBackingKeySet(), new MapElementFilter((byte)0));
            }
        }
    }
    
    public final boolean isBackingEmpty() {
        return this.getBackingMap().isEmpty();
    }
    
    public final Set getBackingKeySet() {
        return this.getBackingMap().keySet();
    }
    
    public final int getBackingSize() {
        return this.getBackingMap().size();
    }
    
    @Override
    public final Object put(final Object o, final Object o2) {
        // Writes are not filtered, so a put under the null key stores an entry that get,
        // containsKey, size and isEmpty then ignore.
        return this.getBackingMap().put(o, o2);
    }
    
    @Override
    public final void putAll(final Map m) {
        this.getBackingMap().putAll(m);
    }
    
    @Override
    public final Object remove(final Object o) {
        return this.getBackingMap().remove(o);
    }
    
    @Override
    public final int size() {
        switch (this.kind) {
            default: {
                // Example: backing {null→a, k→b} has size 2 and a null key, so this returns 1.
                // Without a null key the backing size is returned unchanged.
                return this.getBackingSize() - (this.containsMapKey(null) ? 1 : 0);
            }
            case 0: {
                return this.getBackingSize() - (this.containsMapKey(null) ? 1 : 0);
            }
        }
    }
    
    @Override
    public final Collection values() {
        return this.getBackingMap().values();
    }
}
