/*
 * A protobuf-lite message that declares no fields. One default instance is created and registered
 * when the class loads. dynamicMethod answers runtime requests by ordinal: it builds message info,
 * fresh instances and builders, returns the default instance, or lazily makes one shared parser.
 */
package com.moloco.sdk;

import unnamed.MessageParser;
import unnamed.MessageAccessor;
import unnamed.MessageParserImpl;
import unnamed.ExtractorUtil;
import unnamed.MethodKind;

public final class EmptyMessage3
        extends com.google.protobuf.GeneratedMessageLite
        implements MessageAccessor {
    private static final EmptyMessage3 DEFAULT_INSTANCE;
    /**
     * Volatile so a parser stored inside the lock in case 6 is seen fully by threads reading it
     * outside the lock.
     */
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new EmptyMessage3();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EmptyMessage3.class, DEFAULT_INSTANCE);
    }

    public static EmptyMessageBuilder3 newBuilder () {
        return (EmptyMessageBuilder3) DEFAULT_INSTANCE.createBuilder();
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
                // The field array is null because the class declares no fields.
                Object[] objects = null;
                String info = "\0\0";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new EmptyMessage3();
            }
            case 4: {
                return new EmptyMessageBuilder3(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                // Double-checked locking: the first read skips the lock once a parser exists, and
                // the re-read inside the lock stops racing threads from each storing their own
                // parser.
                if (parser == null) {
                    synchronized (EmptyMessage3.class) {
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
        // Ordinals outside 0 to 6 end up here: onUnknownMethod is called, then null is returned.
        ExtractorUtil.onUnknownMethod();
        return null;
    }
}
