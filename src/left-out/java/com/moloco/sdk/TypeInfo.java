package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.DefaultMessageParser;
import unnamed.LiteMessageOrBuilder;
import unnamed.MessageMethod;
import unnamed.MessageParser;
import unnamed.ProtoErrors;

public final class TypeInfo extends GeneratedMessageLite implements LiteMessageOrBuilder {
    private static final TypeInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    static {
        TypeInfo typeInfo = new TypeInfo();
        DEFAULT_INSTANCE = typeInfo;
        GeneratedMessageLite.registerDefaultInstance(TypeInfo.class, typeInfo);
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"type_"});
            case 3:
                return new TypeInfo();
            case 4:
                return new TypeInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TypeInfo.class) {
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
}
