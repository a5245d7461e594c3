/*
 * Registration contract for configuration-change consumers, with paired add and remove calls.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(Consumer consumer);
    void removeOnConfigurationChangedListener(Consumer consumer);
}
