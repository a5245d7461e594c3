/*
 * Writer subclass that prints byte, short, int and long values as unsigned decimal text. The text
 * goes to q when quoteNumbers is set and to o otherwise.
 */
package unnamed;

public final class UnsignedNumberWriter extends a71 {
    public final boolean quoteNumbers;

    public UnsignedNumberWriter(zv3 writer, boolean quoteNumbers) {
        super(writer, (byte) 1, false);
        this.quoteNumbers = quoteNumbers;
    }

    @Override
    public final void k(byte value) {
        if (this.quoteNumbers) {
            // Masking with 0xFF maps a negative byte into 0 to 255, for example -1 becomes 255.
            String text = String.valueOf(value & 0xFF);
            q(text);
        } else {
            String text = String.valueOf(value & 0xFF);
            o(text);
        }
    }

    @Override
    public final void m(int value) {
        String text;
        if (this.quoteNumbers) {
            // Integer.toUnsignedString reads the bits as unsigned, so -1 prints as 4294967295.
            text = Integer.toUnsignedString(value);
            q(text);
        } else {
            text = Integer.toUnsignedString(value);
            o(text);
        }
    }

    @Override
    public final void n(long value) {
        String text;
        if (this.quoteNumbers) {
            text = Long.toUnsignedString(value);
            q(text);
        } else {
            text = Long.toUnsignedString(value);
            o(text);
        }
    }

    @Override
    public final void p(short value) {
        if (this.quoteNumbers) {
            // Same for short: -2 & 65535 gives 65534.
            String text = String.valueOf(value & 65535);
            q(text);
        } else {
            String text = String.valueOf(value & 65535);
            o(text);
        }
    }
}
