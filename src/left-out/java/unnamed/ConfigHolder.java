/*
 * Builds one shared Config when the class is initialized, from Level.DEFAULT and a false flag.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final Config DEFAULT_CONFIG;

    static {
        Level level = Level.DEFAULT;
        DEFAULT_CONFIG = new Config(1863131183, level, false);
    }
}
