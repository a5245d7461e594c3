/*
 * Runtime exception that pairs an ErrorTag with its cause; getCause returns the stored cause field
 * directly.
 */
package unnamed;

public final class TaggedException extends RuntimeException {
    public final ErrorTag tag;
    public final Throwable cause;

    public TaggedException(ErrorTag tag, Throwable cause) {
        super(cause);
        this.tag = tag;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
