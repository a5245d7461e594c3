/*
 * Groups one provider config, settings and options object into a single immutable value so they
 * can be passed around together.
 */
package unnamed;

public final class ConfigBundle2 {

    public final ProviderConfig providerConfig;

    public final SettingsData settings;

    public final OptionsData options;

    public ConfigBundle2(ProviderConfig providerConfig, SettingsData settings, OptionsData options) {
        this.providerConfig = providerConfig;
        this.settings = settings;
        this.options = options;
    }
}
