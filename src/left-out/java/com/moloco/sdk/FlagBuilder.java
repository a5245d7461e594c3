/*
 * Builder for a FlagSettings message. Its one boolean setter calls copyOnWrite, then casts
 * instance to FlagSettings and stores the value.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageView;

public final class FlagBuilder extends MessageBuilder implements MessageView {

  public final void setFlag(final boolean value) {
    copyOnWrite();
    ((FlagSettings) instance).setFlag(value);
  }

  public FlagBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
