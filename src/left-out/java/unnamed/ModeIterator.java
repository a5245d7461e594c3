/*
 * Iterates over one of four backing containers chosen by a mode byte. Mode 1 walks a zzae by
 * position through k() and o(). Modes 0, 2 and any other value walk the object array a of an ao7,
 * gz9 or h4a up to its count b. hasNext and next switch on the same mode, and in the map modes
 * next relies on hasNext for the bound check. The index starts at 0 for zzae and at -1 for the
 * maps, because the map modes pre-increment before they read.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;

import java.util.AbstractMap;
import java.util.Iterator;

public final class ModeIterator implements Iterator {
    public int index;
    public final Object source;
    public final byte mode;

    /**
     * Always selects mode 1, where index is the next position to read, so a zzae whose k() is 3
     * yields positions 0, 1 and 2.
     */
    public ModeIterator(zzae source) {
        this.mode = (byte) 1;
        this.source = source;
        this.index = 0;
    }

    /**
     * Index -1 means nothing has been read yet, and the first next() pre-increments it to slot 0.
     * The mode is taken as given and must match the map's concrete type, or the casts in hasNext
     * and next throw ClassCastException.
     */
    public ModeIterator(AbstractMap source, byte mode) {
        this.mode = mode;
        this.source = source;
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0: {
                ao7 map = (ao7) source;
                int unused = ao7.e;
                return index + 1 < map.b;
            }
            case 1: {
                // Here index is the next slot itself, not the last one read, so there is no +1 as
                // in the map modes.
                int current = index;
                zzae values = (zzae) source;
                return current < values.k();
            }
            case 2: {
                gz9 map = (gz9) source;
                map.d();
                return index + 1 < map.b;
            }
            default: {
                h4a map = (h4a) source;
                int unused = h4a.e;
                return index + 1 < map.b;
            }
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                ao7 map = (ao7) source;
                int unused = ao7.e;
                if (hasNext()) {
                    int position = ++index;
                    Object[] entries = map.a;
                    if (entries[position] != null) {
                        r69.b();
                        return null;
                    }
                } else {
                    nk9.a();
                }
                return null;
            }
            case 1: {
                int current = index;
                zzae values = (zzae) source;
                if (current < values.k()) {
                    int position = index;
                    // Post-increment: with index 2, o(2) is returned and index is left at 3.
                    index = position + 1;
                    return values.o(position);
                }
                // Exhausted case: the builder capacity is the digit count of index plus the 21
                // characters of the "Out of bounds index: " prefix, for example 1 + 21 = 22 for
                // index 5.
                int length = String.valueOf(index).length();
                sa7.h(fg8.e(index, "Out of bounds index: ", new StringBuilder(length + 21)));
                return null;
            }
            case 2: {
                gz9 map = (gz9) source;
                map.d();
                if (hasNext()) {
                    // Pre-increment moves from the last slot read to the one hasNext just checked
                    // against b.
                    int position = ++index;
                    Object[] entries = map.a;
                    Object entry = entries[position];
                    return (fz9) entry;
                }
                nk9.a();
                return null;
            }
            default: {
                h4a map = (h4a) source;
                int unused = h4a.e;
                if (hasNext()) {
                    int position = ++index;
                    Object[] entries = map.a;
                    Object entry = entries[position];
                    wl9.A(entry);
                } else {
                    nk9.a();
                }
                return null;
            }
        }
    }
}
