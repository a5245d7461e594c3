/*
 * Base class that records a size fixed at construction for its subclasses.
 */
package unnamed;

public abstract class CountedBase {
    public final int size;

    public CountedBase(int size) {
        this.size = size;
    }
}
