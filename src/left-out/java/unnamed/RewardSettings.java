/*
 * Exposes remote-config values for rewarded ads as state flows and reports the reward duration to
 * analytics. The constructor seeds the developer mode and ad sound flows from config and starts
 * the override flow at null. It then registers a ConfigUpdateListener for this object with the
 * config's listener registry.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class RewardSettings
{
    public final ConfigService config;
    public final UserRepository analytics;
    public final MutableStateFlow developerModeOverride;
    public final MutableStateFlow developerModeEnabled;
    public final MutableStateFlow rewardedAdSoundEnabled;
    
    public RewardSettings(final ConfigService config, final UserRepository analytics) {
        this.config = config;
        this.analytics = analytics;
        this.developerModeOverride = StateFlowFactory.of(null);
        this.developerModeEnabled = StateFlowFactory.of(config.getBoolean("developer_mode_enabled"));
        this.rewardedAdSoundEnabled = StateFlowFactory.of(config.getBoolean("rewarded_ad_sound_enabled"));
        final ConfigUpdateListener listener = new ConfigUpdateListener(this, (byte)1);
        final ListenerRegistry registry = config.listenerRegistry;
        // The add and the onListenersChanged call both happen under the registry's monitor, so
        // other code locking the same registry sees them as one step.
        synchronized (registry) {
            ((CopyOnWriteArraySet)registry.listeners).add(listener);
            registry.onListenersChanged();
        }
    }
    
    public final long getRewardDuration() {
        final long b = this.config.getLong("reward_duration_minutes");
        final UserRepository analytics = this.analytics;
        boolean b2 = true;
        // Only 60, 120 and 180 are reported as their own number. Any other value, such as 90, is
        // reported as "none", yet the raw value is still returned.
        if (b != 60L && b != 120L && b != 180L) {
            b2 = false;
        }
        String value;
        if (b2) {
            value = String.valueOf(b);
        }
        else {
            value = "none";
        }
        analytics.properties().set("reward_duration_variant", value);
        return b;
    }
    
    /**
     * Each call builds a new mapped flow over the developer mode override, not over config values.
     */
    public final FlowCollector2 rewardDurationFlow() {
        return FlowOps.wrap(new MappedFlow(this.developerModeOverride, (byte)11));
    }
}
