/*
 * Runnable that passes its target to one of two static methods of the target's own class when run:
 * mode 0 calls c, and any other mode value calls d.
 */
package unnamed;

public final class DelayedDispatchRunnable implements Runnable {

    public final byte mode;

    public final com.ironsource.s6 target;

    public DelayedDispatchRunnable(com.ironsource.s6 target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.ironsource.s6.c(this.target);
                return;
            default:
                com.ironsource.s6.d(this.target);
                return;
        }
    }
}
