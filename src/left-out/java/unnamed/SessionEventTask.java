/*
 * Deferred listener call with the captured flag and extras: kind 0 calls onSessionEnded and any
 * other kind calls onVerticalScrollEvent.
 */
package unnamed;

import android.os.Bundle;

public final class SessionEventTask implements Runnable
{
    public final byte kind;
    public final com.inmobi.media.ik listener;
    public final boolean flag;
    public final Bundle extras;
    
    public SessionEventTask(final com.inmobi.media.ik listener, final boolean flag, final Bundle extras, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.flag = flag;
        this.extras = extras;
    }
    
    @Override
    public final void run() {
        // Both branches pass the same two values, and the callback runs on whichever thread calls
        // run.
        switch (this.kind) {
            default: {
                this.listener.onVerticalScrollEvent(this.flag, this.extras);
                return;
            }
            case 0: {
                this.listener.onSessionEnded(this.flag, this.extras);
                return;
            }
        }
    }
}
