/*
 * Defers a call to N0.a with the owner, target, timestamp, flag and config. $id picks the overload
 * that runs.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.N0;

public final class ViewEventTask implements Runnable {
    public final byte $id;
    public final N0 owner;

    public final KeyEvent.Callback target;
    public final long timestamp;
    public final boolean flag;
    public final com.inmobi.media.oj config;

    public ViewEventTask(N0 owner, KeyEvent.Callback target, long timestamp, boolean flag, com.inmobi.media.oj config, byte $id) {
        this.$id = $id;
        this.owner = owner;
        this.target = target;
        this.timestamp = timestamp;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public final void run() {
        // Id 0 casts the target to View, and any other id casts it to Activity. The target given
        // must match its id, or run throws ClassCastException.
        switch ($id) {
            case 0:
                N0.a(owner, (View) target, timestamp, flag, config);
                break;
            default:
                N0.a(owner, (Activity) target, timestamp, flag, config);
                break;
        }
    }
}
