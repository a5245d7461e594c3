/*
 * Marker contract: a node element that adds no members of its own.
 */
package unnamed;

public interface ActionCallback extends NodeElement {
}
