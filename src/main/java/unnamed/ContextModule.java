/*
 * Wraps one Context in a public final field for the graph's providers to read.
 */
package unnamed;

import android.content.Context;

/** The application context the dependency graph builds on. */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
