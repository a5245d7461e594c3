/*
 * Fills a TimingConfig with an enabled flag and two millisecond values. Each setter calls
 * copyOnWrite() before forwarding to the instance's matching setter.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageOrBuilder;

public final class TimingConfigBuilder extends MessageBuilder implements MessageOrBuilder {
    public final void setEnabled(boolean value) {
        copyOnWrite();
        ((TimingConfig) this.instance).setEnabled(value);
    }

    /**
     * No range check is done here, so zero or negative delays reach TimingConfig unchanged.
     */
    public final void setStartDelayMillis(long value) {
        copyOnWrite();
        ((TimingConfig) this.instance).setStartDelayMillis(value);
    }

    public final void setIntervalMillis(long value) {
        copyOnWrite();
        ((TimingConfig) this.instance).setIntervalMillis(value);
    }

    public TimingConfigBuilder(com.google.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
