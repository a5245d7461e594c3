/*
 * Builder for Config, made from Config's shared default instance via newBuilder; it adds no
 * setters of its own.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class ConfigBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public ConfigBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
