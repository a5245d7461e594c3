/*
 * Lite protobuf-style message with one repeated field, proxies_, holding ProxyEntry items. Callers
 * reach it through the shared default instance, and dynamicMethod answers each operation code.
 */
package unnamed;

public final class ProxyListProto extends LiteMessage {
    public static final int PROXIES_FIELD_NUMBER = 1;
    private static final ProxyListProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        ProxyListProto proxies = new ProxyListProto();
        DEFAULT_INSTANCE = proxies;
        // The default instance is registered with LiteMessage as soon as the class loads.
        LiteMessage.registerDefaultInstance(ProxyListProto.class, proxies);
    }

    private ProtoList proxies_ = ArrayProtoList.EMPTY;

    public static void addProxy(
            ProxyListProto proxies,
            ProxyEntry proxy
    ) {
        ProtoList list = proxies.proxies_;

        // Copy-on-write: an immutable list is replaced by a mutable copy of twice its size, so 3
        // entries give capacity 6, before the add.
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            list = ((ArrayProtoList) list).mutableCopyWithCapacity(size + size);
            proxies.proxies_ = list;
        }

        list.add(proxy);
    }

    public static WrappedAdapter newBuilder() {
        // dynamicMethod(5) reaches case 4 after the offset and returns a new WrappedAdapter.
        return (WrappedAdapter) ((MessageBuilder) DEFAULT_INSTANCE.dynamicMethod(5));
    }

    @Override
    public final Object dynamicMethod(int operation) {
        // The operation is shifted down by one. Codes 1 and 3 to 7 are answered, and any other
        // code reaches throw null, which raises NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"proxies_", ProxyEntry.class});
            case 3:
                return new ProxyListProto();
            case 4:
                return new WrappedAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER makes at most one parser, created
                // on first request.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProxyListProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }
}
