/*
 * Builder for a Count message: setCount calls copyOnWrite, then passes the int to the wrapped
 * Count instance's setter.
 */
package com.moloco.sdk;

import unnamed.MessageAccessor;
import unnamed.MessageBuilder;

public final class CountBuilder extends MessageBuilder implements MessageAccessor {
    public CountBuilder (com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    public final void setCount (int value) {
        copyOnWrite();
        ((Count) instance).setCount(value);
    }
}
