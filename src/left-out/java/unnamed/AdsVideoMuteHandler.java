/*
 * For each entry of the inherited handlers map, which pairs an activity name with its
 * WebViewData2, passes the inherited scope, the name, the data and the mute flag to the same
 * helper call.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class AdsVideoMuteHandler extends VideoEventHandler {
    public final void onVideoMute(boolean muted) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.handlers).entrySet()) {
            String activityName = (String) entry.getKey();
            WebViewData2 webViewData = (WebViewData2) entry.getValue();
            ads_mobile_sdk.sy3.a((CoroutineScope2) this.scope, null, new ads_mobile_sdk.b3(activityName, webViewData, null, muted), 3);
        }
    }

    public AdsVideoMuteHandler(CoroutineScope2 coroutineScope, Map map, ads_mobile_sdk.kh3 config) {
        super(coroutineScope, map, config);
    }
}
