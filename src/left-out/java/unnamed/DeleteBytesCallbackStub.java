/*
 * Holds the TaskCompletionSource given at construction and passes a fixed callback name string to
 * the zzh superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.auth_blockstore.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeleteBytesCallbackStub extends zzh {
    public final TaskCompletionSource taskSource;

    public DeleteBytesCallbackStub(TaskCompletionSource source) {
        super("com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback");
        this.taskSource = source;
    }
}
