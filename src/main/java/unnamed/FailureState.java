/*
 * Holds a non-null throwable next to the size given to CountedBase.
 */
package unnamed;

public final class FailureState extends CountedBase {
    public final Throwable throwable;

    public FailureState(Throwable throwable, int size) {
        super(size);
        throwable.getClass();
        this.throwable = throwable;
    }
}
