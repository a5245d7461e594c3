/*
 * Runnable that forwards a LoadImageCallback to one of four static FiveAdNative methods, chosen by
 * a byte tag set at construction.
 */
package unnamed;

import com.elvovia.ad.FiveAdNative;

public final class LoadImageTask implements Runnable {
    public final byte kind;
    public final FiveAdNative.LoadImageCallback callback;

    public LoadImageTask(FiveAdNative.LoadImageCallback loadImageCallback, byte kind) {
        this.kind = kind;
        this.callback = loadImageCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        FiveAdNative.LoadImageCallback loadImageCallback = this.callback;
        // Tags 0, 1 and 2 run a, b and c; every other value runs d.
        switch (kind) {
            case 0:
                FiveAdNative.a(loadImageCallback);
                return;
            case 1:
                FiveAdNative.b(loadImageCallback);
                return;
            case 2:
                FiveAdNative.c(loadImageCallback);
                return;
            default:
                FiveAdNative.d(loadImageCallback);
                return;
        }
    }
}
