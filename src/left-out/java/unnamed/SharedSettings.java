/*
 * Holds one process-wide settings object, built from the provider during class initialization.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzzt;

public abstract class SharedSettings {
    public static final zzzt settings = new zzzt(SettingsProvider.INSTANCE.get());
}
