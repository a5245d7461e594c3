/*
 * Builder for TypeInfo, made by TypeInfo from its default instance; it has no setters, so it
 * cannot change type_.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class TypeInfoBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public TypeInfoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
