/*
 * Pairs a name with a long timestamp.
 */
package unnamed;

public final class NamedTimestamp {
    public final String name;

    public final long timestamp;

    public NamedTimestamp(final String name, final long timestamp) {
        // getClass rejects a null name with a NullPointerException.
        name.getClass();
        this.name = name;
        this.timestamp = timestamp;
    }
}
