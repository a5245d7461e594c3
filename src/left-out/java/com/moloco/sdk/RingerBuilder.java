/*
 * Builder for a RingerInfo message. setMode and setLevel each call copyOnWrite first, then cast
 * instance to RingerInfo and pass on the RingerMode or int value.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageView;

public final class RingerBuilder extends MessageBuilder implements MessageView {

  public final void setMode(final RingerMode value) {
    copyOnWrite();
    ((RingerInfo) instance).setMode(value);
  }

  public final void setLevel(final int value) {
    copyOnWrite();
    ((RingerInfo) instance).setLevel(value);
  }

  public RingerBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
