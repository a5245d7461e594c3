/*
 * Supplies a value together with its ValueMetadata.
 */
package unnamed;

public interface TypedValueSource {
    Object getValue();

    ValueMetadata getMetadata();
}
