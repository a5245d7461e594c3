/*
 * Maps one long value to another long through one method.
 */
package unnamed;

public interface LongTransform {
   long transformLong(long value);
}
