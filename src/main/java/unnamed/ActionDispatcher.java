package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Continuations of the startup tasks, by kind: 20 ends the defaults task with no result. */
public final class ActionDispatcher<T> implements SuccessContinuation<T, Void> {
    public final byte kind;

    public ActionDispatcher(final byte kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(final T result) {
        return Tasks.forResult(null);
    }
}
