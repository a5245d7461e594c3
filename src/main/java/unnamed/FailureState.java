package unnamed;

public final class FailureState extends CountedBase {
    public final Throwable throwable;

    public FailureState(Throwable th, int i) {
        super(i);
        // A null throwable fails here with a NullPointerException before anything is stored.
        th.getClass();
        this.throwable = th;
    }
}
