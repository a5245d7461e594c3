/*
 * Builder for ItemList: each method calls copyOnWrite before changing the wrapped instance, then
 * calls the ItemList method of the same name, passing its argument if it has one.
 */
package com.moloco.sdk;

import java.util.ArrayList;

import unnamed.MessageAccessor;
import unnamed.MessageBuilder;

public final class ListBuilder extends MessageBuilder implements MessageAccessor {
    public ListBuilder (com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    /**
     * The raw ArrayList is passed on as is, and its element type is not checked here.
     */
    public final void setItems (
            ArrayList value) {
        copyOnWrite();
        ((ItemList) instance).setItems(value);
    }

    public final void setName (String value) {
        copyOnWrite();
        ((ItemList) instance).setName(value);
    }

    public final void clearField () {
        copyOnWrite();
        ((ItemList) instance).clearField();
    }

    public final void setPath (String value) {
        copyOnWrite();
        ((ItemList) instance).setPath(value);
    }

    public final void setToken (String value) {
        copyOnWrite();
        ((ItemList) instance).setToken(value);
    }
}
