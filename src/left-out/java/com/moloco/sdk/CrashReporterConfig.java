package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.DefaultMessageParser;
import unnamed.ExtractorUtil;
import unnamed.MessageMethod;
import unnamed.MessageParser;
import unnamed.ProtoMessageOrBuilder;

public final class CrashReporterConfig extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    public static final int WM_DELIVERY_DISABLED_FIELD_NUMBER = 3;
    public static final int INIT_SCAN_DELIVERY_DISABLED_FIELD_NUMBER = 4;
    public static final int MAX_STORED_REPORTS_FIELD_NUMBER = 5;
    public static final int MAX_DELIVERY_ATTEMPTS_FIELD_NUMBER = 6;
    public static final int REPORT_TTL_DAYS_FIELD_NUMBER = 7;
    public static final int MAX_ANRS_PER_SCAN_FIELD_NUMBER = 8;
    public static final int MAX_THREADS_PER_ANR_FIELD_NUMBER = 9;
    public static final int MAX_FRAMES_PER_STACK_FIELD_NUMBER = 10;
    public static final int MAX_CAUSE_DEPTH_FIELD_NUMBER = 11;

    private static final CrashReporterConfig DEFAULT_INSTANCE = new CrashReporterConfig();

    // Presence bits of the optional integer fields (fields 5 to 11).
    private int bitField0_;
    private boolean enabled_;
    private String url_ = "";
    private boolean wmDeliveryDisabled_;
    private boolean initScanDeliveryDisabled_;
    private int maxStoredReports_;
    private int maxDeliveryAttempts_;
    private int reportTtlDays_;
    private int maxAnrsPerScan_;
    private int maxThreadsPerAnr_;
    private int maxFramesPerStack_;
    private int maxCauseDepth_;

    static {
        GeneratedMessageLite.registerDefaultInstance(CrashReporterConfig.class, DEFAULT_INSTANCE);
    }

    public static CrashReporterConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
                    "bitField0_",
                    "enabled_",
                    "url_",
                    "wmDeliveryDisabled_",
                    "initScanDeliveryDisabled_",
                    "maxStoredReports_",
                    "maxDeliveryAttempts_",
                    "reportTtlDays_",
                    "maxAnrsPerScan_",
                    "maxThreadsPerAnr_",
                    "maxFramesPerStack_",
                    "maxCauseDepth_",
                };
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\0\u000b\0\u0001\u0001\u000b\u000b\0\0\0\u0001\u0007\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u1004\0\u0006\u1004\u0001\u0007\u1004\u0002\b\u1004\u0003\t\u1004\u0004\n\u1004\u0005\u000b\u1004\u0006",
                    fields);
            case 3:
                return new CrashReporterConfig();
            case 4:
                return new TypeInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                synchronized (CrashReporterConfig.class) {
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

    public final boolean isEnabled() {
        return enabled_;
    }

    public final String getUrl() {
        return url_;
    }

    public final boolean isWmDeliveryDisabled() {
        return wmDeliveryDisabled_;
    }

    public final boolean isInitScanDeliveryDisabled() {
        return initScanDeliveryDisabled_;
    }

    public final boolean hasMaxStoredReports() {
        return (bitField0_ & MAX_STORED_REPORTS_BIT) != 0;
    }

    public final int getMaxStoredReports() {
        return maxStoredReports_;
    }

    public final boolean hasMaxDeliveryAttempts() {
        return (bitField0_ & MAX_DELIVERY_ATTEMPTS_BIT) != 0;
    }

    public final int getMaxDeliveryAttempts() {
        return maxDeliveryAttempts_;
    }

    public final boolean hasReportTtlDays() {
        return (bitField0_ & REPORT_TTL_DAYS_BIT) != 0;
    }

    public final int getReportTtlDays() {
        return reportTtlDays_;
    }

    public final boolean hasMaxAnrsPerScan() {
        return (bitField0_ & MAX_ANRS_PER_SCAN_BIT) != 0;
    }

    public final int getMaxAnrsPerScan() {
        return maxAnrsPerScan_;
    }

    public final boolean hasMaxThreadsPerAnr() {
        return (bitField0_ & MAX_THREADS_PER_ANR_BIT) != 0;
    }

    public final int getMaxThreadsPerAnr() {
        return maxThreadsPerAnr_;
    }

    public final boolean hasMaxFramesPerStack() {
        return (bitField0_ & MAX_FRAMES_PER_STACK_BIT) != 0;
    }

    public final int getMaxFramesPerStack() {
        return maxFramesPerStack_;
    }

    public final boolean hasMaxCauseDepth() {
        return (bitField0_ & MAX_CAUSE_DEPTH_BIT) != 0;
    }

    public final int getMaxCauseDepth() {
        return maxCauseDepth_;
    }

    private static final int MAX_STORED_REPORTS_BIT = 0x1;
    private static final int MAX_DELIVERY_ATTEMPTS_BIT = 0x2;
    private static final int REPORT_TTL_DAYS_BIT = 0x4;
    private static final int MAX_ANRS_PER_SCAN_BIT = 0x8;
    private static final int MAX_THREADS_PER_ANR_BIT = 0x10;
    private static final int MAX_FRAMES_PER_STACK_BIT = 0x20;
    private static final int MAX_CAUSE_DEPTH_BIT = 0x40;
    private static volatile MessageParser PARSER;
}
