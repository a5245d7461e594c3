package unnamed;

/**
 * Reports false from filter for every Throwable, including null.
 */
public final class NoOpErrorFilter extends ErrorFilterBase {
    public NoOpErrorFilter(ErrorFilterParent parent) {
        super(parent);
    }

    @Override
    public final boolean filter(Throwable error) {
        return false;
    }
}
