/*
 * Builder for SizeF, returned by SizeF.newBuilder and by case 4 of its dynamicMethod; setW and
 * setH call copyOnWrite, then write width or height on the held instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.ProtoMessageOrBuilder;

public final class SizeBuilder extends MessageBuilder implements ProtoMessageOrBuilder {

    public SizeBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setW(float v) {
        copyOnWrite();
        ((SizeF) this.instance).setW(v);
    }

    public final void setH(float v) {
        copyOnWrite();
        ((SizeF) this.instance).setH(v);
    }
}
