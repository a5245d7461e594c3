/*
 * Static logging sink: it writes the message to the Android log at error level under the tag
 * CoroutineErrors and throws nothing.
 */
package unnamed;

import android.util.Log;

/** Reports of failures that the caller survives. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** Logs a failure once; the caller goes on. */
    public static void reportFailure(final String message) {
        Log.e("CoroutineErrors", message);
    }
}
