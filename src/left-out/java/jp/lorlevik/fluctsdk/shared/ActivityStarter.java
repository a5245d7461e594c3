/*
 * Builds an ACTION_VIEW intent for a fixed URI and reports, as a Result, whether that intent can
 * be launched. prepare asks a BrowserDetector about the intent. If it can be launched, the caller
 * gets a Succeeded that holds the context and the intent, and calling launch starts the activity.
 * Otherwise the caller gets a Failed with nothing to launch. Checking and launching are separate
 * steps, so the caller decides before anything opens.
 */
package jp.lorlevik.fluctsdk.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStarter {
    @NonNull
    private final Context context;
    @NonNull
    private final Uri uri;
    @NonNull
    private final BrowserDetector browserDetector;

    /**
     * The private constructor limits subclasses to classes nested in ActivityStarter, here
     * Succeeded and Failed.
     */
    public abstract class Result {
        private Result() {}
    }

    public class Succeeded extends Result {
        @NonNull
        private final Context launchFrom;
        @NonNull
        private final Intent intent;

        private Succeeded(
                @NonNull Context launchFrom,
                @NonNull Intent intent) {
            this.launchFrom = launchFrom;
            this.intent = intent;
        }

        public void launch() {
            launchFrom.startActivity(intent);
        }
    }

    public class Failed extends Result {
        private Failed() {}
    }

    private ActivityStarter(
            @NonNull Context context,
            @NonNull Uri uri,
            @NonNull BrowserDetector browserDetector)
    {
        this.context = context;
        this.uri = uri;
        this.browserDetector = browserDetector;
    }

    public ActivityStarter(
            @NonNull Context context,
            @NonNull Uri uri)
    {
        this(context, uri, new BrowserDetector(context));
    }

    private PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    /**
     * A null flags value leaves the intent's flags untouched. A caller starting from a
     * non-Activity context can pass Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires in that
     * case.
     */
    public Result prepare(@Nullable Integer flags) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (flags != null) {
            intent.addFlags(flags);
        }

        if (browserDetector.isLaunchable(intent)) {
            return new Succeeded(context, intent);
        } else {
            return new Failed();
        }
    }
}
