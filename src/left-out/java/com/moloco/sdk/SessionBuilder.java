/*
 * Builder for Session. Its setters call copyOnWrite, then write a Counter event, a long timestamp
 * or duration, or a session id into the held Session.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class SessionBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public SessionBuilder(GeneratedMessageLite message) {
        super(message);
    }
    /**
     * Takes a whole Counter message, such as one built with CounterBuilder, and passes it to
     * Session unchanged.
     */
    public final void setEvent(Counter value) {
        copyOnWrite();
        ((Session) this.instance).setEvent(value);
    }
    public final void setTimestamp(long value) {
        copyOnWrite();
        ((Session) this.instance).setTimestamp(value);
    }
    public final void setSessionId(String value) {
        copyOnWrite();
        ((Session) this.instance).setSessionId(value);
    }
    public final void setDuration(long value) {
        copyOnWrite();
        ((Session) this.instance).setDuration(value);
    }
}
