/*
 * Gives a read-only view of a list iterator over strings. Navigation calls go straight to the
 * delegate, and each returned element is cast to String. add, remove and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIteratorWrapper implements ListIterator {

    /**
     * Null after construction and dereferenced by every navigation call, so it must be set before
     * use.
     */
    public ListIterator delegate;

    @Override
    public final void add(Object object) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // rather than UnsupportedOperationException.
        String str = (String) object;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException here instead of being passed on.
        return (String)delegate.next();
    }

    @Override
    public final int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String)delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object object) {
        String str = (String) object;
        throw new UnsupportedOperationException();
    }
}
