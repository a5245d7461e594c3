package unnamed;

import com.vungle.ads.internal.presenter.r;

/**
 * Runnable that applies one of three static calls on r to the stored presenter, chosen by id: 0
 * runs c, 1 runs e and any other id runs d.
 */
public final class PresenterRunnable implements Runnable {
    public final byte id;
    public final r presenter;

    public PresenterRunnable(r presenter, byte id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        byte id = this.id;
        final r presenter = this.presenter;
        switch (id) {
            case 0:
                r.c(presenter);
                return;
            case 1:
                r.e(presenter);
                return;
            default:
                r.d(presenter);
                return;
        }
    }
}
