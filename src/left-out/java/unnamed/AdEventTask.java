/*
 * Runnable that carries one ad event to a static method on A2: event type 0 goes to A2.b, every
 * other type to A2.a.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.A2;

public final class AdEventTask implements Runnable {
    public final byte eventType;
    public final A2 adInstance;
    public final AdMetaInfo adMetaInfo;

    public AdEventTask(A2 ad, AdMetaInfo adMetaInfo, byte eventType) {
        this.eventType = eventType;
        this.adInstance = ad;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        // The ad instance and meta info captured at construction are passed unchanged to whichever
        // method is picked.
        switch (this.eventType) {
            case 0 -> A2.b(this.adInstance, adMetaInfo);
            default -> A2.a(this.adInstance, this.adMetaInfo);
        }
    }
}
