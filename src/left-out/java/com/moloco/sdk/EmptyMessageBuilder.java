/*
 * EmptyMessage creates this builder. It adds no setters and hands the default instance to
 * MessageBuilder.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageOrBuilder;

public final class EmptyMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public EmptyMessageBuilder(com.google.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
