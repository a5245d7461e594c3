/*
 * Contract for a value source whose get returns an untyped Object.
 */
package unnamed;

public interface ValueProvider3 {
    Object get();
}
