/*
 * Builder for a ToggleSettings message holding three flags and a float threshold; each of its four
 * setters runs copyOnWrite before forwarding the value to the held instance's matching setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.MessageBuilder;
import unnamed.ProtoMessageOrBuilder;

public final class ToggleSettingsBuilder extends MessageBuilder implements ProtoMessageOrBuilder {

    /**
     * The held instance must be a ToggleSettings, since every setter casts it to that type.
     */
    public ToggleSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setFirstFlag(boolean v) {
        copyOnWrite();
        ((ToggleSettings) this.instance).setFirstFlag(v);
    }

    public final void setSecondFlag(boolean v) {
        copyOnWrite();
        ((ToggleSettings) this.instance).setSecondFlag(v);
    }

    public final void setThreshold(float v) {
        copyOnWrite();
        ((ToggleSettings) this.instance).setThreshold(v);
    }

    public final void setThirdFlag(boolean v) {
        copyOnWrite();
        ((ToggleSettings) this.instance).setThirdFlag(v);
    }
}
