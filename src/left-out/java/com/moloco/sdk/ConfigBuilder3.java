/*
 * Builder for a ConfigSettings message with three boolean setters and two text setters. Each
 * setter calls copyOnWrite, then casts instance to ConfigSettings and passes its argument on.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageView;

public final class ConfigBuilder3 extends MessageBuilder implements MessageView {

  public final void setFlagOne(final boolean value) {
    // This call comes before the cast, so the write goes to whatever instance the builder holds
    // once copyOnWrite returns.
    copyOnWrite();
    ((ConfigSettings) instance).setFlagOne(value);
  }

  public final void setFlagTwo(final boolean value) {
    copyOnWrite();
    ((ConfigSettings) instance).setFlagTwo(value);
  }

  public final void setFlagThree(final boolean value) {
    copyOnWrite();
    ((ConfigSettings) instance).setFlagThree(value);
  }

  public final void setTextOne(final String value) {
    copyOnWrite();
    ((ConfigSettings) instance).setTextOne(value);
  }

  public final void setTextTwo(final String value) {
    copyOnWrite();
    ((ConfigSettings) instance).setTextTwo(value);
  }

  public ConfigBuilder3(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
