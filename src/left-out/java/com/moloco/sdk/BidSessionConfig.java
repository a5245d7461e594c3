package com.moloco.sdk;

import unnamed.DefaultParser;
import unnamed.MessageOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ExtractorUtil;

public final class BidSessionConfig extends com.google.protobuf.e implements MessageOrBuilder {
    public static final int BID_SESSION_INACTIVITY_TIMEOUT_MINUTES_FIELD_NUMBER = 2;
    public static final int ENABLED_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private boolean enabled_;

    private static final BidSessionConfig DEFAULT_INSTANCE = new BidSessionConfig();
    private int bidSessionInactivityTimeoutMinutes_;

    static {
        com.google.protobuf.e.registerDefaultInstance(BidSessionConfig.class, DEFAULT_INSTANCE);
    }

    public static BidSessionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.e
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0004", new Object[]{"enabled_", "bidSessionInactivityTimeoutMinutes_"});
            case 3:
                return new BidSessionConfig();
            case 4:
                return new TypeInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BidSessionConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                ExtractorUtil.throwUnsupported();
                return null;
        }
    }

    public final int getBidSessionInactivityTimeoutMinutes() {
        return this.bidSessionInactivityTimeoutMinutes_;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public BidSessionConfig() {
    }
}
