package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.DefaultMessageParser;
import unnamed.ExtractorUtil;
import unnamed.MessageMethod;
import unnamed.MessageParser;
import unnamed.ProtoMessageOrBuilder;

public final class SizeF extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final int W_FIELD_NUMBER = 1;
    public static final int H_FIELD_NUMBER = 2;

    private static final SizeF DEFAULT_INSTANCE = new SizeF();

    private float w_;
    private float h_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SizeF.class, DEFAULT_INSTANCE);
    }

    public static SizeBuilder newBuilder() {
        return (SizeBuilder) DEFAULT_INSTANCE.createBuilder();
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
                    "w_",
                    "h_",
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0001\u0002\u0001", fields);
            case 3:
                return new SizeF();
            case 4:
                return new SizeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                synchronized (SizeF.class) {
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

    public final void setW(float v) {
        w_ = v;
    }

    public final void setH(float v) {
        h_ = v;
    }

    private static volatile MessageParser PARSER;
}
