/*
 * Runnable that calls one static pb method with the stored target and flag, picked by kind: 0
 * calls e, 1 calls g, and any other value calls d.
 */
package unnamed;

import com.ironsource.pb;

public final class DispatchRunnable implements Runnable {
    public final pb target;
    public final boolean flag;
    public final byte kind;

    public DispatchRunnable(pb target, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        byte kind = this.kind;
        boolean flag = this.flag;
        pb target = this.target;
        switch(kind) {
            case 0:
                pb.e(target, flag);
                return;
            case 1:
                pb.g(target, flag);
                return;
            default:
                pb.d(target, flag);
                return;
        }
    }
}
