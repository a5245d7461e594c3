package unnamed;

/**
 * Holds one shared LocalKey built from a SerializerProvider with selector 29.
 */
public abstract class SerializerHolder {
    public static final LocalKey serializer = new LocalKey(new SerializerProvider((byte) 29), (byte) 1);
}
