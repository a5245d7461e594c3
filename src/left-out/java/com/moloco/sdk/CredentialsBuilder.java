/*
 * Mutable front end for a CredentialsMessage: setToken and setSecret each call copyOnWrite and
 * only then forward their string to the same setter on the held instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.ProtoMessageOrBuilder;

public final class CredentialsBuilder extends MessageBuilder implements ProtoMessageOrBuilder {

    /**
     * Setters cast the held instance to CredentialsMessage, so any other message type makes them
     * throw ClassCastException.
     */
    public CredentialsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setToken(String v) {
        copyOnWrite();
        ((CredentialsMessage) this.instance).setToken(v);
    }

    public final void setSecret(String v) {
        copyOnWrite();
        ((CredentialsMessage) this.instance).setSecret(v);
    }
}
