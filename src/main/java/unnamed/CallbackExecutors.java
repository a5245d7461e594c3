/*
 * Provides one shared single-thread executor, so task callbacks run one at a time, in the order
 * they were submitted.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Executors that task callbacks run on. */
public final class CallbackExecutors {
    private CallbackExecutors() {
    }

    /** One background thread, so callbacks run in the order they were added. */
    public static final Executor background = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "config-callbacks");
        // Daemon, so an idle callback thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });
}
