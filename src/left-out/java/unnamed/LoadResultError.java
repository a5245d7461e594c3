/*
 * Wraps the exception of a failed load as a LoadResult value; equals and hashCode defer entirely
 * to that exception, and toString builds a multi-line text passed through ow7.t.
 */
package unnamed;

public final class LoadResultError extends LoadResult {
    public final Exception throwable;

    public LoadResultError(Exception exc) {
        this.throwable = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadResultError)) {
            return false;
        }
        LoadResultError other = (LoadResultError) obj;
        // Two errors are equal when their exceptions are equal; a null throwable makes this and
        // hashCode throw NullPointerException.
        return this.throwable.equals(other.throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoadResult.Error(\n                    |   throwable: ");
        sb.append(this.throwable);
        sb.append("\n                    |) ");
        return ow7.t(sb.toString());
    }
}
