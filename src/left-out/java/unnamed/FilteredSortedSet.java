/*
 * Sorted-set view that shows only the elements of an underlying sorted set that a predicate
 * accepts. Order and comparator come from the underlying set. Range views wrap the matching range
 * of that set with the same predicate. first and last search the underlying set for the nearest
 * accepted element.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredCollection implements SortedSet {
    public FilteredSortedSet(Collection collection, Predicate predicate) {
        super(collection, predicate);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        // Scans in ascending order, so the first accepted element is the smallest one; with no
        // match, Errors.noSuchElement is called.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.apply(next)) {
                return next;
            }
        }
        Errors.noSuchElement();
        return null;
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).headSet(obj), this.predicate);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        while (true) {
            Object objLast = sortedSet.last();
            if (this.predicate.apply(objLast)) {
                return objLast;
            }
            // Narrows to the elements strictly below the rejected one and retries. Once nothing is
            // left, the underlying last throws NoSuchElementException, as SortedSet requires for
            // an empty set.
            sortedSet = sortedSet.headSet(objLast);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).subSet(obj, obj2), this.predicate);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).tailSet(obj), this.predicate);
    }
}
