/*
 * Builder for ResetMessage whose reset method calls copyOnWrite, then invokes reset on the message
 * held in instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class ResetBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public ResetBuilder(GeneratedMessageLite message) {
        super(message);
    }
    public final void reset() {
        copyOnWrite();
        ((ResetMessage) this.instance).reset();
    }
}
