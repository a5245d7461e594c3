/*
 * Read-only window onto a zzah list. Index i of the window maps to delegate index i plus offset,
 * and f returns the delegate's own backing array instead of a copy.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.common.zzr;

public final class ImmutableSubList extends zzah {
    public final zzah delegate;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(zzah delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] f() {
        return this.delegate.f();
    }

    @Override
    public final int g() {
        // Bounds in the shared array are the delegate's start plus offset, and that plus length;
        // e.g. delegate start 2, offset 3, length 4 give 5 and 9.
        return this.delegate.g() + this.offset;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against length before it is shifted by offset.
        zzr.a(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int j() {
        return this.delegate.g() + this.offset + this.length;
    }

    @Override
    public final boolean o() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final zzah subList(int i, int i2) {
        // A nested range is taken from the delegate with both ends shifted by offset, so windows
        // never wrap other windows.
        zzr.b(i, i2, this.length);
        zzah delegate = this.delegate;
        int offset = this.offset;
        return delegate.subList(i + offset, i2 + offset);
    }
}
