/*
 * Exposes the bytes from offset up to offset plus length of a shared array as a byte string,
 * without copying them. Every index a caller passes is relative to offset. The constructor passes
 * the start, end and array length to zzev.o before storing anything. Sub-slices share the same
 * array with a shifted offset. Equality compares the raw ranges directly when the other side is an
 * array literal or another slice.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzev;
import com.google.android.gms.internal.play_billing.zzga;

public final class ByteArraySlice extends ByteString2 {
    public final byte[] bytes;
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        zzev.o(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte b(int i) {
        int length = this.length;
        // A bitwise OR of two ints is negative whenever either is negative, so this holds only for
        // 0 <= i <= length - 1; for length 4, i = 3 gives 0 | 3, i = 4 gives -1 | 4 and i = -1 is
        // negative, so both fail.
        if (((length - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(MessageBuilder.formatIndex(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(MessageBuilder.formatRange(i, length, "Index > length: ", ", "));
    }

    @Override
    public final byte c(int i) {
        // No range check here, so the caller must keep i within 0 to length - 1; only the array's
        // own bounds check applies.
        return this.bytes[this.offset + i];
    }

    @Override
    public final int d(int hash, int count) {
        byte[] bytes = this.bytes;
        return zzga.a(hash, this.offset, count, bytes);
    }

    @Override
    public final int f() {
        return length;
    }

    @Override
    public final ByteString2 g(int begin, int end) {
        int o = zzev.o(begin, end, length);
        // An empty result is the shared zzev.b; otherwise the value from zzev.o becomes the new
        // length and begin is added to this slice's offset.
        return o == 0 ? zzev.b : new ByteArraySlice(this.bytes, this.offset + begin, o);
    }

    @Override
    public final void j(ByteSink byteOutput) {
        byteOutput.write(this.offset, this.length, this.bytes);
    }

    @Override
    public final boolean k(zzev otherObj) {
        boolean literal = otherObj instanceof ByteArrayLiteral;
        // Any other kind of byte string gets the comparison handed back to it, with this slice as
        // the argument.
        if (!literal && !(otherObj instanceof ByteArraySlice)) {
            return otherObj.k(this);
        }
        int otherSize = otherObj.f();
        int length = this.length;
        // If this slice is longer than the other, LengthCheck.tooLarge is called and false is
        // returned.
        if (length <= otherSize) {
            if (length <= otherObj.f()) {
                byte[] bArr = this.bytes;
                int i = this.offset;
                if (literal) {
                    // A literal's data starts at index 0 of its array, while a slice's starts at
                    // its own offset.
                    return zzev.s(bArr, i, 0, ((ByteArrayLiteral) otherObj).bytes, length);
                }
                if (otherObj instanceof ByteArraySlice) {
                    ByteArraySlice slice = (ByteArraySlice) otherObj;
                    return zzev.s(bArr, i, slice.offset, slice.bytes, length);
                }
                return otherObj.g(0, length).equals(g(i, length + i));
            }
            FatalLog.fail(MessageBuilder.formatRange(length, otherObj.f(), "Ran off end of other: 0, ", ", "));
            return false;
        }
        LengthCheck.tooLarge(length);
        return false;
    }
}
