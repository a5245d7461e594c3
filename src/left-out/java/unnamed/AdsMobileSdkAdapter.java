/*
 * Concrete subclass of the nested type v01.a, constructed around a given v01 owner.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdsMobileSdkAdapter extends v01.a {
    public AdsMobileSdkAdapter(v01 owner) {
        super(owner);
    }
}
