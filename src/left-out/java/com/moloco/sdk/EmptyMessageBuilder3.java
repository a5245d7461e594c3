/*
 * Builder for EmptyMessage3 that adds no setters and only passes the message to MessageBuilder.
 */
package com.moloco.sdk;

import unnamed.MessageAccessor;
import unnamed.MessageBuilder;

public final class EmptyMessageBuilder3 extends MessageBuilder implements MessageAccessor {
    public EmptyMessageBuilder3 (com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
