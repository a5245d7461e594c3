/*
 * Single-method contract that resolves a string to a Match.
 */
package unnamed;

public interface NameLookup {
    Match lookup(String str);
}
