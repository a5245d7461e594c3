package unnamed;

/**
 * Marker interface that adds no members to UiMarker.
 */
public interface BaseUiMarker extends UiMarker {}
