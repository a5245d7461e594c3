/*
 * Walks a context's wrapper chain to find its Application, falls back to the application context,
 * and throws when neither is one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the Application behind a context, unwrapping ContextWrappers down to it.
 */
public final class ApplicationResolver {

    private ApplicationResolver() {
    }

    public static Application resolve(Context context) {
        Context current = context;
        // The walk stops at the first base that is not a wrapper. An Activity, for example, is a
        // wrapper but not an Application, so its base context ends the loop and the fallback
        // decides.
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            return (Application) app;
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
