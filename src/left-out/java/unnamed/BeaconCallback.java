/*
 * Forwards a beacon event with its timestamp to one of three methods on a single handler, picked
 * by the id byte fixed at construction.
 */
package unnamed;

public final class BeaconCallback implements com.elvovia.ad.internal.beacon.d {
    public final byte $id;

    public final com.elvovia.ad.internal.beacon.h handler;

    public BeaconCallback(com.elvovia.ad.f handler, byte id) {
        this.$id = id;
        this.handler = handler;
    }

    @Override
    public final void a(long timestampMs, com.elvovia.ad.internal.ad.beacon.a beacon) {
        // Id 0 calls a and id 1 calls c. Every other id, negative bytes included, falls through to
        // b. The timestamp and beacon are passed on unchanged.
        switch ($id) {
            case 0:
                handler.a(timestampMs, beacon);
                break;
            case 1:
                handler.c(timestampMs, beacon);
                break;
            default:
                handler.b(timestampMs, beacon);
                break;
        }
    }
}
