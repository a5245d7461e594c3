/*
 * Presents a window of length elements, starting at offset, in another zzex list without copying
 * it. Reads and sublists add offset to their indexes and delegate to source, so a sublist of this
 * slice refers straight to source. f hands back source's array, while g and j return source.g()
 * shifted by offset and by offset plus length.
 */
package unnamed;

import com.google.android.gms.internal.location.zzer;
import com.google.android.gms.internal.location.zzex;

public final class ImmutableListSlice extends zzex {
    public final transient int offset;
    public final transient int length;
    public final zzex source;

    public ImmutableListSlice(final zzex source, final int offset, final int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] f() {
        return this.source.f();
    }

    @Override
    public final int g() {
        return this.source.g() + this.offset;
    }

    @Override
    public final Object get(final int i) {
        zzer.a(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final int j() {
        return this.source.g() + this.offset + this.length;
    }

    @Override
    public final boolean o() {
        return true;
    }

    @Override
    public final zzex subList(final int i, final int i2) {
        zzer.b(i, i2, this.length);
        final int i3 = this.offset;
        return this.source.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
