package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.concurrent.Executor;

/**
 * Kinds 0 and 1 post to a Handler, and any other kind calls postOnAnimation on a View. The target
 * must have the type its kind expects, or the cast throws.
 */
public final class HandlerExecutor implements Executor {
    public final Object target;
    public final byte kind;

    public HandlerExecutor(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Handler) target).post(command);
                return;
            case 1:
                ((Handler) target).post(command);
                return;
            default:
                ((View) target).postOnAnimation(command);
                return;
        }
    }
}
