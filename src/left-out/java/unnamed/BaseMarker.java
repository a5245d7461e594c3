/*
 * Adds no members of its own, so any implementer only has to satisfy UiElement.
 */
package unnamed;

public interface BaseMarker extends UiElement {}
