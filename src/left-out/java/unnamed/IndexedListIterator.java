/*
 * Bidirectional iterator over a zzah list whose cursor sits between elements. next reads at the
 * cursor and then advances, while previous steps back first and then reads. The size is captured
 * once at construction, so later changes to the list's size are not seen.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.common.zzal;
import com.google.android.gms.internal.common.zzr;

public final class IndexedListIterator extends zzal {
    public final int size;
    public int index;
    public final zzah list;

    public IndexedListIterator(zzah list, int i) {
        int size = list.size();
        // The cursor may start anywhere from 0 to size inclusive; otherwise zzr.c builds the error
        // for r69.z, and throw null only runs if that call returns.
        if (i < 0 || i > size) {
            r69.z(zzr.c(i, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = i;
        this.list = list;
    }

    public final Object elementAt(int idx) {
        return this.list.get(idx);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(this.index++);
        }
        // Past the end, nk9.a is called and null is returned if it does not throw.
        nk9.a();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // E.g. from index 3, previous moves the cursor to 2 and returns element 2, leaving
            // previousIndex at 1.
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        nk9.a();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
