/*
 * Executor whose dispatch is fixed by kind. Kind 0 hands the runnable to the registry's I/O
 * executor, and kinds 2 and 3 run it at once on the calling thread. Kind 4 passes it to
 * WebStorageCompat.b, and every other kind except 1 passes it to WebStorageCompat.a.
 */
package unnamed;

import androidx.webkit.WebStorageCompat;

import java.util.concurrent.Executor;

public final class ExecutorSwitch implements Executor {
    public final byte kind;

    @Override
    public void execute(Runnable runnable) {
        switch (kind) {
            case 0 -> TaskExecutorRegistry.getInstance().delegate.ioExecutor.execute(runnable);
            case 1 -> {}
            case 2 -> runnable.run();
            case 3 -> runnable.run();
            case 4 -> WebStorageCompat.b(runnable);
            default -> WebStorageCompat.a(runnable);
        }
    }

    private final void discard(Runnable runnable) {
    }

    public ExecutorSwitch(byte kind) {
        this.kind = kind;
    }
}
