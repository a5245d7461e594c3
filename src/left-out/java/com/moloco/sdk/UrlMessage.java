package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.DefaultMessageParser;
import unnamed.ExtractorUtil;
import unnamed.MessageMethod;
import unnamed.MessageParser;
import unnamed.ProtoMessageOrBuilder;

public final class UrlMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final int URL_FIELD_NUMBER = 1;

    private static final UrlMessage DEFAULT_INSTANCE = new UrlMessage();

    private String url_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UrlMessage.class, DEFAULT_INSTANCE);
    }

    // Field names in the message info are resolved reflectively and must match the declared fields.
    @Override
    public final Object dynamicMethod(MessageMethod method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {
                    "url_",
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", fields);
            case 3:
                return new UrlMessage();
            case 4:
                return new TypeInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                synchronized (UrlMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser();
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                ExtractorUtil.unsupportedOperation();
                return null;
        }
    }

    private static volatile MessageParser PARSER;
}
