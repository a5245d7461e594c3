/*
 * Routes one accept callback to one of four handlers, chosen by the type byte given at
 * construction, and casts the target object to the class that case expects. Cases 0 to 2 pass the
 * value on as a Typeface. Any other type treats the target as the application and the value as a
 * Throwable to log and report.
 */
package unnamed;

import android.graphics.Typeface;

import com.elsavik.peepreader.line.PeepReaderApplication;

public final class CallbackAdapter implements Consumer2 {
    public final byte type;
    public final Object target;

    public CallbackAdapter(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                FontCallbackTarget.applyTypeface((FontCallbackTarget) this.target, (Typeface) obj);
                return;
            case 1:
                FontUpdateTarget.applyTypeface((FontUpdateTarget) this.target, (Typeface) obj);
                return;
            case 2:
                FontApplyingView.access$1301((FontApplyingView) this.target, (Typeface) obj);
                return;
            // Any failure while logging or reporting is caught and dropped, including the
            // uninitialized reporter check. As a result this callback never throws back to its
            // caller.
            default: {
                PeepReaderApplication application = (PeepReaderApplication) this.target;
                Throwable e = (Throwable) obj;
                try {
                    AppLog.INSTANCE.log(e, "WorkManager scheduling failed");
                    if (application.crashReporter == null) {
                        Checks.throwUninitialized("crashReporter");
                        throw null;
                    }
                    CrashReports.record(e);
                } catch (Throwable ignored) {
                }
                return;
            }
        }
    }
}
