/*
 * Builder whose setters call copyOnWrite, then cast the wrapped instance to EventKind and set
 * either its first field (a Nested) or its second field (a SecondValue).
 */
package com.moloco.sdk;

import unnamed.MessageAccessor;
import unnamed.MessageBuilder;

public final class PairBuilder extends MessageBuilder implements MessageAccessor {
    public PairBuilder (com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    public final void setFirst (Nested value) {
        copyOnWrite();
        ((EventKind) instance).setFirst(value);
    }

    public final void setSecond (SecondValue value) {
        copyOnWrite();
        ((EventKind) instance).setSecond(value);
    }
}
