/*
 * Reads session settings from the app's manifest meta-data. The bundle is loaded once in the
 * constructor. Each getter returns a value only when its key is present and null otherwise;
 * collect has nothing to refresh and returns at once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class SessionsMetadataConfig implements SessionsConfigSource {
 
  public final Bundle metaData;

  public SessionsMetadataConfig(Context context) {
    Bundle metaData;
    try {
      ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
          context.getPackageName(), PackageManager.GET_META_DATA);
      metaData = appInfo.metaData;
      // A missing meta-data bundle becomes Bundle.EMPTY, so the getters never see null.
      this.metaData = metaData == null ? Bundle.EMPTY : metaData;
    } catch (Throwable e) {
      // Any failure, including a NameNotFoundException, is rethrown as is, without being wrapped
      // or declared.
      throw sneakyThrow(e);
    }
  }

  @Override
  public final Object collect(Continuation continuation) {
    return UnitValue.INSTANCE;
  }

  @Override
  public final Boolean getSessionsEnabled() {
    Bundle bundle = metaData;
    if (bundle.containsKey("firebase_sessions_enabled")) {
      // Bundle.getBoolean yields false if the key holds a value of another type.
      return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
    }
    return null;
  }

  @Override
  public final SessionDuration getRestartTimeout() {
    Bundle bundle = metaData;
    if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
      int timeoutSeconds = bundle.getInt("firebase_sessions_sessions_restart_timeout");
      // The int is taken as seconds: 1800 becomes a duration of 1800 seconds.
      long duration = DurationUtils.fromTimeUnit(timeoutSeconds, DurationUnit.SECONDS);
      return new SessionDuration(duration);
    }
    return null;
  }

  @Override
  public final Double getSamplingRate() {
    Bundle bundle = metaData;
    if (bundle.containsKey("firebase_sessions_sampling_rate")) {
      return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
    }
    return null;
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
