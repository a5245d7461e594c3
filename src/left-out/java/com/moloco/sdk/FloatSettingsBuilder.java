/*
 * Writes two floats into a PointF instance: setScale sets x and setThreshold sets y. Each calls
 * copyOnWrite() before the write.
 */
package com.moloco.sdk;

import unnamed.MessageBuilder;
import unnamed.MessageOrBuilder;

public final class FloatSettingsBuilder extends MessageBuilder implements MessageOrBuilder {
    public final void setScale(float x) {
        copyOnWrite();
        ((PointF) this.instance).setX(x);
    }

    public final void setThreshold(float y) {
        copyOnWrite();
        ((PointF) this.instance).setY(y);
    }

    public FloatSettingsBuilder(com.google.protobuf.e defaultInstance) {
        super(defaultInstance);
    }
}
