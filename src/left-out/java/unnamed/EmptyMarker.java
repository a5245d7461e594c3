package unnamed;

/**
 * Marker2 implementation that adds no state or behavior of its own.
 */
public final class EmptyMarker implements Marker2 {
}
