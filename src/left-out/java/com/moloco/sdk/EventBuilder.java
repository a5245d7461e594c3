/*
 * Builder over an EventMessage whose three setters share one pattern: copyOnWrite first, then a
 * cast of the inherited instance and a forward of the value to its matching setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.ProtoMessageOrBuilder;

public final class EventBuilder extends MessageBuilder implements ProtoMessageOrBuilder {

    /**
     * The held instance must be an EventMessage, or the cast in each setter throws
     * ClassCastException.
     */
    public EventBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setKind(EventKind v) {
        copyOnWrite();
        ((EventMessage) this.instance).setKind(v);
    }

    public final void setTimestamp(long v) {
        copyOnWrite();
        ((EventMessage) this.instance).setTimestamp(v);
    }

    public final void setPayload(EmptyMessage v) {
        copyOnWrite();
        ((EventMessage) this.instance).setPayload(v);
    }
}
