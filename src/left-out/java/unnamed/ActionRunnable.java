/*
 * Runs one of five static routines on a stored target when executed, choosing the routine by a
 * byte action code fixed at construction.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    public final com.inmobi.media.t2 target;
    public final byte action;

    public ActionRunnable(com.inmobi.media.t2 target, byte action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 each select their own routine; every other value, negative bytes included,
        // falls through to the default routine.
        switch (action) {
            case 0:
                com.inmobi.media.t2.c(target);
                break;
            case 1:
                com.inmobi.media.t2.d(target);
                break;
            case 2:
                com.inmobi.media.t2.f(target);
                break;
            case 3:
                com.inmobi.media.t2.b(target);
                break;
            default:
                com.inmobi.media.t2.a(target);
        }
    }
}
