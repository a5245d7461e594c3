/*
 * Forwards a load error for the callback at a given index back to its AdLoader, choosing one of
 * two loader methods by kind.
 */
package unnamed;

import com.elvovia.ad.AdLoader;

public final class NativeAdCallbackDispatcher implements com.elvovia.ad.h {
    public final byte kind;
    public final AdLoader.LoadNativeAdCallback callback;
    public final int index;
    public final AdLoader adLoader;

    @Override // com.elvovia.ad.h
    public final void a(com.elvovia.ad.internal.context.h error) {
        byte b = this.kind;
        int i = this.index;
        AdLoader.LoadNativeAdCallback loadNativeAdCallback = this.callback;
        AdLoader adLoader = this.adLoader;
        // Kind 0 calls adLoader.a; every other kind, not only 1, calls adLoader.b.
        switch (b) {
            case 0:
                adLoader.a(loadNativeAdCallback, i, error);
                return;
            default:
                adLoader.b(loadNativeAdCallback, i, error);
                return;
        }
    }

    public NativeAdCallbackDispatcher(AdLoader adLoader, AdLoader.LoadNativeAdCallback loadNativeAdCallback, int i, byte b) {
        this.kind = b;
        this.adLoader = adLoader;
        this.callback = loadNativeAdCallback;
        this.index = i;
    }
}
