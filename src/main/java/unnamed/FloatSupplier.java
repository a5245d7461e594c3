/*
 * Functional source of a float, returned by invoke.
 */
package unnamed;

public interface FloatSupplier {
    float invoke();
}
