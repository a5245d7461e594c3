package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.DefaultMessageParser;
import unnamed.ExtractorUtil;
import unnamed.MessageMethod;
import unnamed.MessageParser;
import unnamed.ProtoMessageOrBuilder;

public final class PointF extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;

    private static final PointF DEFAULT_INSTANCE = new PointF();

    private float x_;
    private float y_;

    static {
        GeneratedMessageLite.registerDefaultInstance(PointF.class, DEFAULT_INSTANCE);
    }

    public static FloatSettingsBuilder newBuilder() {
        return (FloatSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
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
                    "x_",
                    "y_",
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0001\u0002\u0001", fields);
            case 3:
                return new PointF();
            case 4:
                return new FloatSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                synchronized (PointF.class) {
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

    public final void setX(float v) {
        x_ = v;
    }

    public final void setY(float v) {
        y_ = v;
    }

    private static volatile MessageParser PARSER;
}
