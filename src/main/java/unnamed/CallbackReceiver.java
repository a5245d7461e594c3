/*
 * Broadcast receiver base holding a shared static SparseArray registry and a request-id counter
 * starting at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class CallbackReceiver extends BroadcastReceiver {
    public static final SparseArray registry = new SparseArray<>();
    public static int nextRequestId = 1;
}
