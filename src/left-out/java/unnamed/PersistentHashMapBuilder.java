/*
 * Mutable map built over the hash trie of an ImmutableHashMap. It starts from that map's root and
 * size, and edits the trie through HashTrieNode's mutable methods, passing itself to each call.
 * buildMap turns the current trie back into an ImmutableHashMap and caches it, returning the
 * cached map when the root has not changed. put and remove(key) report the old value through the
 * previousValue field. Each change in size goes through updateSize, which also bumps modCount.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMapBuilder extends AbstractMutableMapBase implements Map, MutableMapMarker {
    public HashTrieNode root;
    /**
     * Holds the old value for put and remove(key). Both clear it before the trie call and return
     * whatever it holds afterwards.
     */
    public Object previousValue;

    public ImmutableHashMap persistentMap;
    public int size;
    public int modCount;
    public OwnershipMarker mutabilityOwner;

    public PersistentHashMapBuilder(ImmutableHashMap map) {
        this.persistentMap = map;
        this.mutabilityOwner = new OwnershipMarker((byte) 7);
        this.root = this.persistentMap.root;
        this.size = this.persistentMap.size;
    }

    @Override // unnamed.AbstractMutableMapBase
    public final Set getEntries() {
        return new BuilderView(this, (byte) 0);
    }

    @Override // unnamed.AbstractMutableMapBase
    public final Set getKeys() {
        return new BuilderView(this, (byte) 1);
    }

    @Override // unnamed.AbstractMutableMapBase
    public final int getSize() {
        return this.size;
    }

    @Override // java.util.Map
    public final void clear() {
        this.root = HashTrieNode.EMPTY;
        updateSize(0);
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        // A null key hashes to 0, and each lookup starts at depth 0 of the trie.
        int hashCode = obj != null ? obj.hashCode() : 0;
        HashTrieNode node = this.root;
        return node.containsKey(hashCode, 0, obj);
    }

    @Override // unnamed.AbstractMutableMapBase
    public final Collection getValues() {
        return new MapValuesView(this, (byte) 2);
    }

    public ImmutableHashMap buildMap() {
        ImmutableHashMap previousPersistentMap;
        // The root is compared by reference, so a builder with no changes returns its original map
        // instead of allocating.
        if (this.root == this.persistentMap.root) {
            previousPersistentMap = this.persistentMap;
        } else {
            // A fresh mutabilityOwner is made before the new map is published, so later edits
            // carry a different owner than the one in use while the published trie was built.
            this.mutabilityOwner = new OwnershipMarker((byte) 7);
            previousPersistentMap = new ImmutableHashMap(this.root, this.size);
        }
        this.persistentMap = previousPersistentMap;
        return previousPersistentMap;
    }

    public ImmutableHashMap snapshot() {
        return buildMap();
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        int hashCode = obj != null ? obj.hashCode() : 0;
        HashTrieNode node = this.root;
        Object source = node.get(hashCode, 0, obj);
        return source;
    }

    /**
     * Every size change passes through here, bumping modCount along with the size.
     */
    public final void updateSize(int newSize) {
        this.size = newSize;
        this.modCount++;
    }

    /**
     * Associates the specified [value] with the specified [key] in the map.
     */

    @Override // java.util.Map
    public final Object put(Object key, Object value) {
        int hashCode = key != null ? key.hashCode() : 0;
        // Cleared first so a value left from an earlier call is not returned when mutablePut
        // leaves it unset.
        this.previousValue = null;
        this.root = this.root.mutablePut(hashCode, key, value, 0, this);
        return this.previousValue;
    }

    /**
     * Updates the current map with key/value pairs from the specified map [other].
     */

    @Override // java.util.Map
    public final void putAll(Map other) {
        ImmutableHashMap buildMap;
        if (other instanceof ImmutableHashMap) {
            buildMap = (ImmutableHashMap) other;
        } else {
            buildMap = null;
        }

        // A builder argument is built into an ImmutableHashMap first, which also updates that
        // builder's cached map.
        if (buildMap == null) {
            PersistentHashMapBuilder persistentHashMapBuilder = other instanceof PersistentHashMapBuilder ? (PersistentHashMapBuilder) other : null;
            ImmutableHashMap builtMap = persistentHashMapBuilder != null ? persistentHashMapBuilder.buildMap() : null;
            if (builtMap != null) {
                buildMap = builtMap;
            }
        }

        if (buildMap != null) {
            Counter kvPair = new Counter();
            kvPair.count = 0;
            int i = this.size;
            HashTrieNode node = this.root;
            ImmutableHashMap other2 = buildMap;
            HashTrieNode mutatePut = node.mutablePutAll(other2.root, 0, kvPair, this);
            this.root = mutatePut;
            // The formula treats kvPair.count as the number of keys present in both maps. For
            // example, 3 entries here and 4 in other with 1 shared key give 4 + 3 − 1 = 6.
            int intExact = other2.size + i - kvPair.count;

            // updateSize runs only when the size changed, so a merge that only overwrites values
            // leaves modCount as it was.
            if (i != intExact) {
                updateSize(intExact);
            }

        } else {
            // Maps that are neither persistent maps nor builders take the generic path of the base
            // class.
            super.putAll(other);
        }
    }

    @Override // java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        // The result is true only when the trie call lowered size, that is, when the key was
        // present with that value.
        int currentSize = this.size;

        int hashCode = obj != null ? obj.hashCode() : 0;
        HashTrieNode node = this.root;
        HashTrieNode removed = node.mutableRemoveEntry(hashCode, obj, obj2, 0, this);
        if (removed == null) {
            // A null result from the trie means it became empty, so root is set to the shared
            // EMPTY node rather than null.
            removed = HashTrieNode.EMPTY;
        }
        this.root = removed;
        return currentSize != this.size;
    }

    /**
     * Removes the specified key [key] and the corresponding value from this map.
     */

    @Override // java.util.Map
    public Object remove(Object key) {
        int hashCode = key != null ? key.hashCode() : 0;
        this.previousValue = null;
        HashTrieNode newRoot = this.root.mutableRemove(hashCode, key, 0, this);
        if (newRoot == null) {
            newRoot = HashTrieNode.EMPTY;
        }
        this.root = newRoot;
        return this.previousValue;
    }
}
