/*
 * Builder for DataSize: setDsizeBytes calls copyOnWrite, then hands the long to
 * DataSize.setDsizeBytes, which also sets the low bit of bitField0_.
 */
package com.moloco.sdk;

import unnamed.MessageAccessor;
import unnamed.MessageBuilder;

public final class DataSizeBuilder extends MessageBuilder implements MessageAccessor {
    public DataSizeBuilder (com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    public final void setDsizeBytes (long value) {
        copyOnWrite();
        ((DataSize) instance).setDsizeBytes(value);
    }
}
