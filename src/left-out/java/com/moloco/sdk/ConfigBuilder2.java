/*
 * Fills a ConfigMessage through two setters. Each one calls copyOnWrite() first, then passes its
 * ConfigValue to the matching setter on the held instance.
 */
package com.moloco.sdk;

import unnamed.ConfigValue;
import unnamed.MessageBuilder;
import unnamed.MessageOrBuilder;

public final class ConfigBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public final void setPrimary(ConfigValue value) {
        copyOnWrite();
        ((ConfigMessage) this.instance).setPrimary(value);
    }

    public final void setSecondary(ConfigValue value) {
        copyOnWrite();
        ((ConfigMessage) this.instance).setSecondary(value);
    }

    /**
     * The given message is handed unchanged to MessageBuilder.
     */
    public ConfigBuilder2(com.google.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
