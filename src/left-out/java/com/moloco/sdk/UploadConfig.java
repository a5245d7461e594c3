package com.moloco.sdk;

import unnamed.DefaultParser;
import unnamed.MessageOrBuilder;
import unnamed.MethodToInvoke;
import unnamed.Parser;
import unnamed.ExtractorUtil;

public final class UploadConfig extends com.google.protobuf.e implements MessageOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int MAX_UPLOADS_PER_SESSION_FIELD_NUMBER = 4;
    private static volatile Parser PARSER;
    public static final int SAMPLE_RATE_FIELD_NUMBER = 3;
    public static final int UPLOAD_URL_FIELD_NUMBER = 2;
    private static final UploadConfig DEFAULT_INSTANCE = new UploadConfig();
    private boolean enabled_;
    private int maxUploadsPerSession_;
    private double sampleRate_;
    private String uploadUrl_ = "";

    static {
        com.google.protobuf.e.registerDefaultInstance(UploadConfig.class, DEFAULT_INSTANCE);
    }

    public static UploadConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.e
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Object newMessageInfo;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {"enabled_", "uploadUrl_", "sampleRate_", "maxUploadsPerSession_"};
                newMessageInfo = com.google.protobuf.e.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0000\u0004\u0004", fields);
                return newMessageInfo;
            case 3:
                return new UploadConfig();
            case 4:
                return new TypeInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UploadConfig.class) {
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

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final int getMaxUploadsPerSession() {
        return this.maxUploadsPerSession_;
    }

    public final double getSampleRate() {
        return this.sampleRate_;
    }

    public final String getUploadUrl() {
        return this.uploadUrl_;
    }

    public UploadConfig() {
    }
}
