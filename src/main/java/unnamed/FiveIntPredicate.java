/*
 * Declares a single boolean test over five int arguments, usable as a lambda target.
 */
package unnamed;

public interface FiveIntPredicate {

    boolean evaluate(int first, int second, int third, int fourth, int fifth);
}
