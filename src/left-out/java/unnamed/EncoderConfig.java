/*
 * Builds one shared encoder registry at class load, mapping EncoderConfig and EncodedMessage both
 * to DefaultEncoder.INSTANCE.
 */
package unnamed;

public abstract class EncoderConfig {
    public static final EncoderRegistry REGISTRY;

    static {
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.register(EncoderConfig.class, DefaultEncoder.INSTANCE);
        configBuilder.register(EncodedMessage.class, DefaultEncoder.INSTANCE);
        REGISTRY = new EncoderRegistry(configBuilder, (byte) 16);
    }
}
