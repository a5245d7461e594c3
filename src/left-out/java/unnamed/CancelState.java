/*
 * Holds an optional CancellationException as its cause and exposes two shared instances that are
 * created once when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

import java.util.concurrent.CancellationException;

public final class CancelState {
    public static CancelState cancelledWithStack;
    public static CancelState cancelledWithoutStack;
    public final Throwable cause;

    static {
        // When zzo.d is true, both shared instances stay null; otherwise each has a null cause, so
        // only their identity tells them apart.
        if (zzo.d) {
            cancelledWithStack = null;
            cancelledWithoutStack = null;
        } else {
            cancelledWithStack = new CancelState(null);
            cancelledWithoutStack = new CancelState(null);
        }

    }

    public CancelState(CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
