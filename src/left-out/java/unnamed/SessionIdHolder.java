/*
 * Holds an optional LogSessionIdApi31 wrapper. The static block builds an empty holder below API
 * 31 and otherwise makes LogSessionIdApi31 load.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {

    static {
        if (PlatformInfo.sdkInt < 31) {
            new SessionIdHolder();
        } else {
            // reading the field initialises LogSessionIdApi31
            int unsetValue = LogSessionIdApi31.unsetValue;
        }
    }

    public final LogSessionIdApi31 session;

    public SessionIdHolder(LogSessionIdApi31 session) {
        this.session = session;
    }

    /**
     * The empty form is only allowed below API 31; Checks.checkState rejects it on 31 and above.
     */
    public SessionIdHolder() {
        this((LogSessionIdApi31) null);
        Checks.checkState(PlatformInfo.sdkInt < 31);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this(new LogSessionIdApi31(logSessionId));
    }
}
