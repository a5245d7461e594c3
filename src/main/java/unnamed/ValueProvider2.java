/*
 * Declares one method, provide, that takes no arguments and returns an Object.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide();
}
