/*
 * Builder for Creative messages that carry app, ad unit and bid details. Each setter calls
 * copyOnWrite, then casts instance to Creative and forwards a single value to the matching
 * Creative setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import unnamed.LiteMessageBuilder;
import unnamed.LiteMessageOrBuilder;

public final class CreativeBuilder extends LiteMessageBuilder implements LiteMessageOrBuilder {
    public CreativeBuilder(GeneratedMessageLite message) {
        super(message);
    }
    /**
     * The cast assumes the message held in instance is a Creative; if it is not, every setter
     * throws ClassCastException.
     */
    public final void setAppId(String value) {
        copyOnWrite();
        ((Creative) this.instance).setAppId(value);
    }
    public final void setAppName(String value) {
        copyOnWrite();
        ((Creative) this.instance).setAppName(value);
    }
    public final void setAdUnitId(String value) {
        copyOnWrite();
        ((Creative) this.instance).setAdUnitId(value);
    }
    public final void setAdType(String value) {
        copyOnWrite();
        ((Creative) this.instance).setAdType(value);
    }
    public final void setCreativeId(String value) {
        copyOnWrite();
        ((Creative) this.instance).setCreativeId(value);
    }
    /**
     * Strings are not checked or trimmed here, so empty or null values reach Creative's setter
     * unchanged.
     */
    public final void setAdMarkup(String value) {
        copyOnWrite();
        ((Creative) this.instance).setAdMarkup(value);
    }
    public final void setBidId(String value) {
        copyOnWrite();
        ((Creative) this.instance).setBidId(value);
    }
    public final void setBidCurrency(String value) {
        copyOnWrite();
        ((Creative) this.instance).setBidCurrency(value);
    }
    public final void setBidSource(String value) {
        copyOnWrite();
        ((Creative) this.instance).setBidSource(value);
    }
    public final void setBidToken(String value) {
        copyOnWrite();
        ((Creative) this.instance).setBidToken(value);
    }
    public final void setBidNetwork(String value) {
        copyOnWrite();
        ((Creative) this.instance).setBidNetwork(value);
    }
    /**
     * This is the only non-string field; the price is forwarded as a double with no conversion,
     * and bid currency is set separately.
     */
    public final void setBidPrice(double value) {
        copyOnWrite();
        ((Creative) this.instance).setBidPrice(value);
    }
    public final void setBidCampaign(String value) {
        copyOnWrite();
        ((Creative) this.instance).setBidCampaign(value);
    }
}
