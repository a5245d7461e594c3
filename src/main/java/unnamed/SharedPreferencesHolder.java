/*
 * Pairs a SharedPreferences instance with a set of keys, both stored as given with no copying or
 * checks.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPreferencesHolder {
    public final SharedPreferences preferences;
    public final Set keys;

    public SharedPreferencesHolder(SharedPreferences preferences, Set keys) {
        this.preferences = preferences;
        this.keys = keys;
    }
}
