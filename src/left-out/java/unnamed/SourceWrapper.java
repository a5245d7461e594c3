/*
 * Holds one Source so it can be passed where a SourceProvider is expected.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
    public final Source source;

    public SourceWrapper(Source source) {
        this.source = source;
    }
}
