/*
 * Builder for Nested with one setter, setFirst, which calls copyOnWrite and then stores the
 * NestedValue through Nested.setFirst.
 */
package com.moloco.sdk;

import unnamed.MessageAccessor;
import unnamed.MessageBuilder;

public final class NestedBuilder extends MessageBuilder implements MessageAccessor {
    public NestedBuilder (com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    public final void setFirst (NestedValue value) {
        copyOnWrite();
        ((Nested) instance).setFirst(value);
    }
}
