/*
 * Keeps a ResolvedEntry and a Rect2 together in two final fields.
 */
package unnamed;

public final class ResolvedPair {
    public final ResolvedEntry first;
    public final Rect2 second;

    public ResolvedPair(ResolvedEntry first, Rect2 second) {
        this.first = first;
        this.second = second;
    }
}
