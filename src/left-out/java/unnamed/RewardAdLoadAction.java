/*
 * Forwards a context to AdLoader together with the stored reward-ad callback. Mode 0 calls
 * loader.b, and any other mode calls loader.a, each with the callback and the context.
 */
package unnamed;

import com.elvovia.ad.AdLoader;

public final class RewardAdLoadAction implements com.elvovia.ad.h {
    public final byte mode;
    public final AdLoader loader;
    public final AdLoader.LoadRewardAdCallback callback;

    public RewardAdLoadAction(final AdLoader loader, final AdLoader.LoadRewardAdCallback callback, byte mode) {
        this.mode = mode;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void a(final com.elvovia.ad.internal.context.h context) {
        switch (mode) {
            case 0:
                loader.b(callback, context);
                break;
            default:
                loader.a(callback, context);
        }
    }
}
