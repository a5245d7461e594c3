/*
 * Combines pm1 and ed7 into one interface type and declares no members of its own.
 */
package unnamed;

public interface Renderable extends pm1, ed7 {
}
