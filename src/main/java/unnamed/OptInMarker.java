/*
 * An annotation with no members and no @Retention, so it keeps class retention.
 */
package unnamed;

public @interface OptInMarker { }
