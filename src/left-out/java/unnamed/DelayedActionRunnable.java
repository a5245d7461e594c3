/*
 * Runnable that calls one of three static methods on A with the stored owner, chosen by action: 0
 * calls g, 1 calls s, and any other value calls r.
 */
package unnamed;

import com.ironsource.A;

public final class DelayedActionRunnable implements Runnable {
    public final byte action;
    public final A owner;
    
    public DelayedActionRunnable(final A owner, final byte action) {
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            default: {
                A.r(this.owner);
                return;
            }
            case 1: {
                A.s(this.owner);
                return;
            }
            case 0: {
                A.g(this.owner);
                return;
            }
        }
    }
}
