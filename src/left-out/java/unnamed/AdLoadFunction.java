/*
 * Turns a signal request into one step of an asynchronous transform. When applied, it ignores its
 * input and asks the collector reached through the holder for a primary or a secondary request. It
 * passes the stored context, ad unit id, view and activity, and returns the pending result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AdLoadFunction implements AsyncTransform {

    public final Activity activity;
    public final String adUnitId;
    public final Context context;

    public final ads_mobile_sdk.ua sdkHolder;
    public final View view;
    public final byte action;

    public AdLoadFunction(ads_mobile_sdk.ua sdkHolder, Context context,
                   String adUnitId, View view, Activity activity, byte action) {
        this.action = action;
        this.sdkHolder = sdkHolder;
        this.context = context;
        this.adUnitId = adUnitId;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final PendingResult apply(Object it) {
        byte action = this.action;
        Activity activity = this.activity;
        View view = this.view;
        String adUnitId = this.adUnitId;
        Context context = this.context;
        ads_mobile_sdk.ua sdkHolder = this.sdkHolder;
        // Void has no instances, so only a null input passes this cast; any non-null input throws
        // ClassCastException.
        Void it2 = (Void)it;

        // Action 0 selects the primary request and every other byte value selects the secondary
        // one; the collector is fetched through get() on each apply.
        switch (action) {
            case 0:
                return ((SignalCollector)sdkHolder.b.f.get()).requestPrimary(context, adUnitId, view, activity);
            default:
                return ((SignalCollector)sdkHolder.b.f.get()).requestSecondary(context, adUnitId, view, activity);
        }
    }
}
