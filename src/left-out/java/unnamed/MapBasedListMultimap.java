/*
 * Stores several values per key as a map from each key to a list made by collectionFactory.
 * totalSize counts every value accepted into any list. putValue creates a key's list on first use,
 * and clearAll empties every list before dropping the map. d() and valuesView() build their views
 * on the first call and cache them, so later calls return the same instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public final class MapBasedListMultimap extends com.google.common.collect.a implements Serializable {

    public transient Map backingMap;
    public transient int totalSize;
    public transient ListSupplier collectionFactory;

    @Override
    public final Map d() {
        Map map = this.c;
        if (map == null) {

            // NavigableMap must be tested before SortedMap, because every NavigableMap is also a
            // SortedMap and would otherwise get the weaker SortedAsMap.
            if (this.backingMap instanceof NavigableMap) {
                map = new NavigableAsMap(this, (NavigableMap) this.backingMap);
            } else if (this.backingMap instanceof SortedMap) {
                map = new SortedAsMap(this, (SortedMap) this.backingMap);
            } else {
                map = new AsMapView(this, this.backingMap);
            }

            c = map;
        }

        return map;
    }

    public MapBasedListMultimap() {
        super(0);
    }

    public final void clearAll() {

        Collection valueList;

        for (Object item : this.backingMap.values()) {
            valueList = (Collection) item;
            // Each list is emptied as well as unlinked, so a list a caller still reaches through
            // an earlier view also reads as empty.
            valueList.clear();
        }

        this.backingMap.clear();
        this.totalSize = 0;
    }

    public final boolean putValue(Object key, Object value) {

        Collection mapValue = (Collection) this.backingMap.get(key);

        if (mapValue == null) {

            // The list is stored in the map only after the value is added. A key therefore never
            // maps to an empty list from this path.
            mapValue = (List) this.collectionFactory.get();

            if (mapValue.add(value)) {

                this.totalSize++;
                this.backingMap.put(key, mapValue);

                return true;

            } else {

                CoroutineErrors.failAssertion("New Collection violated the Collection spec");
            }

            return false;
        }

        // We already have a collection for the key.
        if (mapValue.add(value)) {

            this.totalSize++;
            return true;
        }

        return false;
    }

    public final Collection valuesView() {
        Collection b = this.b;
        if (b == null) {

            b = new ValuesView(this, (byte) 0);
            this.b = b;
        }

        return b;
    }
}
