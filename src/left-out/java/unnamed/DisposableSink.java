/*
 * Callback contract whose only required method is dispose; block, priority and progress hooks
 * default to doing nothing or returning zero.
 */
package unnamed;

public interface DisposableSink {
    void dispose();

    default void onBlock(final BlockInfo block) {
    }

    default int getPriority() {
        return 0;
    }

    default void onProgress(final int n, final long n2) {
    }
}
