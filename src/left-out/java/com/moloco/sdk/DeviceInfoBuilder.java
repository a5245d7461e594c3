/*
 * Builder for DeviceInfo. Its two setters call copyOnWrite, then forward a name or a connection
 * type to the DeviceInfo held in instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class DeviceInfoBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public DeviceInfoBuilder(GeneratedMessageLite message) {
        super(message);
    }
    public final void setName(String value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setName(value);
    }
    /**
     * Any ConnectionType constant, including UNRECOGNIZED, is forwarded unchanged.
     */
    public final void setConnectionType(ConnectionType value) {
        copyOnWrite();
        ((DeviceInfo) this.instance).setConnectionType(value);
    }
}
