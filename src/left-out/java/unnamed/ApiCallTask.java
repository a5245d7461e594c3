/*
 * Runs a call that a subclass supplies against a zabk client, and turns any error that escapes it
 * into a failure of the held TaskCompletionSource. d is the entry point. It calls execute, maps
 * remote errors to an ApiException through a, and passes runtime errors on unchanged.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiCallTask extends zac {
    public final TaskCompletionSource completionSource;

    @Override
    public final void a(Status status) {
        // trySetException does nothing if the task has already completed, so a late failure never
        // overrides an earlier result.
        completionSource.trySetException(new ApiException(status));
    }

    public abstract void execute(zabk client);

    @Override
    public final void b(Exception exc) {
        completionSource.trySetException(exc);
    }

    @Override
    public final void d(zabk client) throws DeadObjectException {
        try {
            execute(client);
        } catch (DeadObjectException e) {
            // zai.e yields the Status that a wraps in an ApiException.
            a(zai.e((RemoteException) e));
            // The task is failed before the rethrow, so a dead binder still reaches d's caller;
            // other RemoteExceptions stop here.
            throw e;
        } catch (RemoteException e) {
            a(zai.e(e));
        } catch (RuntimeException e) {
            completionSource.trySetException(e);
        }
    }

    public ApiCallTask(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }
}
