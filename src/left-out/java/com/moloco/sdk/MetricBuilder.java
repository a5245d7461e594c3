/*
 * Builder for Metric whose single setter calls copyOnWrite, then writes an int count, unchecked,
 * to the held Metric.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class MetricBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public MetricBuilder(GeneratedMessageLite message) {
        super(message);
    }
    public final void setCount(int value) {
        copyOnWrite();
        ((Metric) this.instance).setCount(value);
    }
}
