package unnamed;

/**
 * Registers and unregisters callbacks for configuration changes.
 */
public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(Consumer2 consumer);
    void removeOnConfigurationChangedListener(Consumer2 consumer);
}
