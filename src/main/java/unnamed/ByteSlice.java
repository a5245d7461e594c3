/*
 * Pairs a byte array with a separately stored length; neither is checked.
 */
package unnamed;

public final class ByteSlice {
    public final byte[] data;
    public final int length;

    public ByteSlice(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
