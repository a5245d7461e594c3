/*
 * Builder that sets the flag and label of a LabelSettings message, calling copyOnWrite before each
 * forward to the held instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.ProtoMessageOrBuilder;

public final class LabelSettingsBuilder extends MessageBuilder implements ProtoMessageOrBuilder {

    /**
     * Setters cast the held instance to LabelSettings, so it must be of that type.
     */
    public LabelSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setFlag(boolean v) {
        copyOnWrite();
        ((LabelSettings) this.instance).setFlag(v);
    }

    public final void setLabel(String v) {
        copyOnWrite();
        ((LabelSettings) this.instance).setLabel(v);
    }
}
