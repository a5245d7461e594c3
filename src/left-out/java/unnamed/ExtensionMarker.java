/*
 * A marker that adds no members of its own to PropertyMarker.
 */
package unnamed;

public interface ExtensionMarker extends PropertyMarker {
}
