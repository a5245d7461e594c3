package com.moloco.sdk;

import unnamed.MessageParser;
import unnamed.MessageAccessor;
import unnamed.MessageParserImpl;
import unnamed.ExtractorUtil;
import unnamed.MethodKind;

public final class DataSize
        extends com.google.protobuf.GeneratedMessageLite
        implements MessageAccessor {
    public static final int DSIZE_BYTES_FIELD_NUMBER = 1;
    private static final DataSize DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new DataSize();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DataSize.class, DEFAULT_INSTANCE);
    }

    private int bitField0_;
    private long dsizeBytes_;

    public static DataSizeBuilder newBuilder () {
        return (DataSizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod (
            MethodKind method,
            Object obj,
            Object other) {
        // Dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "dsizeBytes_"};
                String info = "\0\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1003\0";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new DataSize();
            }
            case 4: {
                return new DataSizeBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataSize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        ExtractorUtil.onUnknownMethod();
        return null;
    }

    public final void setDsizeBytes (long value) {
        bitField0_ |= 1;
        dsizeBytes_ = value;
    }
}
