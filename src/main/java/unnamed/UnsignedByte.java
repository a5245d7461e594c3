package unnamed;

/**
 * Unsigned 8-bit integer
 */
public final class UnsignedByte implements Comparable {
    public final byte value;

    /**
     * Construct from the primitive
     */
    public UnsignedByte(byte value) {
        this.value = value;
    }

    /**
     * Compares both values as unsigned bytes
     */
    @Override
    public int compareTo(Object o) {
        byte other = ((UnsignedByte) o).value;
        // Masking with 0xff orders values 0..255, so byte -1 ranks as 255, above 127.
        return Integer.compare(value & 0xff, other & 0xff);
    }

    /**
     * Check for value equality to another
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof UnsignedByte && value == ((UnsignedByte) o).value;
    }

    /**
     * Produce a hash code for this
     */
    @Override
    public int hashCode() {
        // The hash uses the signed byte, matching equals, which compares raw bytes.
        return Byte.hashCode(value);
    }

    /**
     * Print as a string
     */
    @Override
    public String toString() {
        // Printed unsigned, so byte -128 shows as "128".
        return String.valueOf(value & 0xff);
    }
}
