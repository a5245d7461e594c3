/*
 * Builder with no setters of its own; it only passes the given default instance to MessageBuilder.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageView;

public final class EmptyMessageBuilder2 extends MessageBuilder implements MessageView {
  public EmptyMessageBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
