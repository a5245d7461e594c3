package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.DefaultMessageParser;
import unnamed.LiteMessageOrBuilder;
import unnamed.MessageMethod;
import unnamed.MessageParser;
import unnamed.ProtoErrors;

public final class Config extends GeneratedMessageLite implements LiteMessageOrBuilder {
    private static final Config DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        Config config = new Config();
        DEFAULT_INSTANCE = config;
        GeneratedMessageLite.registerDefaultInstance(Config.class, config);
    }

    // Dispatches on the ordinal of the requested message method.
    @Override
    public final Object dynamicMethod(MessageMethod method, Object firstArg, Object secondArg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new Config();
            case 4:
                return new ConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (Config.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                ProtoErrors.unsupportedMethod();
                return null;
        }
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
