/*
 * Final subclass of ads_mobile_sdk.ys that adds no behaviour of its own; its constructor hands all
 * nine collaborators, in the same order, straight to the superclass.
 */
package unnamed;

import android.content.Context;

public final class AdRequestHandler extends ads_mobile_sdk.ys {
    public AdRequestHandler(Context context, WorkScope workScope, ClockSource clockSource, ads_mobile_sdk.xo0 options, TaskScheduler scheduler,
            ads_mobile_sdk.ey0 monitor, ads_mobile_sdk.a83 store, ads_mobile_sdk.i0 reporter, ads_mobile_sdk.l2 callbacks) {
        super(context, workScope, clockSource, options, scheduler, monitor, store, reporter, callbacks);
    }
}
