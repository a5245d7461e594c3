/*
 * Builder for a ThresholdsMessage with two counts, a flag and a DeliveryMode; every setter calls
 * copyOnWrite first and then hands its argument to the same setter on the held instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.ProtoMessageOrBuilder;

public final class ThresholdsBuilder extends MessageBuilder implements ProtoMessageOrBuilder {

    /**
     * Setters cast the held instance to ThresholdsMessage, so a different message type makes them
     * throw ClassCastException.
     */
    public ThresholdsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setFirstCount(int v) {
        copyOnWrite();
        ((ThresholdsMessage) this.instance).setFirstCount(v);
    }

    public final void setSecondCount(int v) {
        copyOnWrite();
        ((ThresholdsMessage) this.instance).setSecondCount(v);
    }

    public final void setFlag(boolean v) {
        copyOnWrite();
        ((ThresholdsMessage) this.instance).setFlag(v);
    }

    public final void setMode(DeliveryMode v) {
        copyOnWrite();
        ((ThresholdsMessage) this.instance).setMode(v);
    }
}
