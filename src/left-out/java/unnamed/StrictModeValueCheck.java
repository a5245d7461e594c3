/*
 * Holds a value with its tag and description and reacts when e() is called, according to
 * failureMode's ordinal: 0 throws the prepared exception, 1 logs the same message at debug level
 * under tag, 2 does nothing, and any other ordinal calls ErrorReporter.h().
 */
package unnamed;

import android.util.Log;

import androidx.window.core.WindowStrictModeException;

import java.util.Collection;

public final class StrictModeValueCheck extends l57 {
    public final Object value;

    public final String tag;

    public final String description;

    public final rt8 failureMode;

    public final WindowStrictModeException exception;

    public StrictModeValueCheck(Object value, String tag, String description, ij2 verificationMode, rt8 failureMode) {
        this.value = value;
        this.tag = tag;
        this.description = description;
        this.failureMode = failureMode;
        // Created in the constructor, so its stack trace is captured where the check is built and
        // not where e() runs; description "bad bounds" with value 5 gives the message "bad bounds
        // value: 5".
        WindowStrictModeException strictModeException = new WindowStrictModeException(description + " value: " + value);

        StackTraceElement[] allStackTrace = strictModeException.getStackTrace();
        allStackTrace.getClass();

        // Drop the first two frames from the stack trace
        allStackTrace = (StackTraceElement[])((Collection) lw.V(2, allStackTrace))
                .toArray(new StackTraceElement[0]);
        strictModeException.setStackTrace(allStackTrace);
        this.exception = strictModeException;

    }

    @Override
    public final Object e() {
        try {
            switch (this.failureMode.ordinal()) {
                case 0:
                    throw this.exception;
                case 1:
                    Log.d(this.tag, this.description + " value: " + this.value);
                    return null;
                case 2:
                    return null;
                default:
                    ErrorReporter.h();
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
