/*
 * Builder for Counter messages. Each setter first calls copyOnWrite, then writes one int field
 * (width, height, depth or an x or y offset) into the Counter held in instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class CounterBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public CounterBuilder(GeneratedMessageLite message) {
        super(message);
    }
    /**
     * No range check happens here, so any int, including negative or zero, is passed on to Counter
     * as given.
     */
    public final void setWidth(int value) {
        copyOnWrite();
        ((Counter) this.instance).setWidth(value);
    }
    public final void setHeight(int value) {
        copyOnWrite();
        ((Counter) this.instance).setHeight(value);
    }
    public final void setDepth(int value) {
        copyOnWrite();
        ((Counter) this.instance).setDepth(value);
    }
    public final void setOffsetX(int value) {
        copyOnWrite();
        ((Counter) this.instance).setOffsetX(value);
    }
    public final void setOffsetY(int value) {
        copyOnWrite();
        ((Counter) this.instance).setOffsetY(value);
    }
}
