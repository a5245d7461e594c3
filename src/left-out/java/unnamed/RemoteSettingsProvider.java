/*
 * Stores two containers and builds a flag map in which every entry maps to Boolean.TRUE.
 * buildSettings sizes a builder for twenty entries, adds them one by one, builds with true and
 * wraps the map in KeyedFlags. Each call creates a new builder and a new KeyedFlags.
 */
package unnamed;

public final class RemoteSettingsProvider implements KeyMapProvider, ComponentEntry, RetainedEntry, ActivityEntry, FragmentEntry
{
    public final ProviderContainer primarySource;
    public final RetainedContainer cacheSource;
    
    public RemoteSettingsProvider(final ProviderContainer primarySource, final RetainedContainer cacheSource) {
        this.primarySource = primarySource;
        this.cacheSource = cacheSource;
    }
    
    // Builds a twenty-entry map with empty keys, reading each key holder's field before its entry.
    public final KeyedFlags buildSettings() {
        // The capacity of 20 equals the number of put calls that follow.
        final KeyMapBuilder builder = KeyMap.newBuilder(20);
        final int screenKey = ScreenKeys.KEY;
        // This one Boolean.TRUE instance is the value of every entry put below.
        final Boolean enabled = Boolean.TRUE;
        builder.put("", enabled);
        final int panelKey = PanelKeys.KEY;
        builder.put("", enabled);
        final int listKey = ListKeys.KEY;
        builder.put("", enabled);
        final int detailKey = DetailKeys.KEY;
        builder.put("", enabled);
        final int taskKey = TaskKeys.KEY;
        builder.put("", enabled);
        final int mediaKey = MediaKeys.KEY;
        builder.put("", enabled);
        final int listKey2 = ListKeys.KEY;
        builder.put("", enabled);
        final int utilityKey = StringUtils.KEY;
        builder.put("", enabled);
        final int deviceKey = DeviceKeys.KEY;
        builder.put("", enabled);
        final int screenKey2 = ScreenKeys.KEY;
        builder.put("", enabled);
        final int dialogKey = DialogKeys.KEY;
        builder.put("", enabled);
        final int utilityKey2 = StringUtils.KEY;
        builder.put("", enabled);
        final int taskKey2 = TaskKeys.KEY;
        builder.put("", enabled);
        final int debugKey = DebugKeys.KEY;
        builder.put("", enabled);
        final int feedKey = FeedKeys.KEY;
        builder.put("", enabled);
        final int rewardKey = RewardKeys.KEY;
        builder.put("", enabled);
        final int feedKey2 = FeedKeys.KEY;
        builder.put("", enabled);
        final int utilityKey3 = StringUtils.KEY;
        builder.put("", enabled);
        builder.put("", enabled);
        builder.put("", enabled);
        final KeyMap map = builder.build(true);
        return new KeyedFlags(map);
    }
}
