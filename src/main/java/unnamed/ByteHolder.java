/*
 * Immutable wrapper around a single byte set at construction.
 */
package unnamed;

public final class ByteHolder {
 
  public final byte value;

  public ByteHolder(byte value) {
    this.value = value;
  }
}
