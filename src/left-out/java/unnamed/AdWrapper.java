/*
 * Adds nothing: hands the given parent straight to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.v01;

public final class AdWrapper extends v01.a
{
    public AdWrapper(final v01 parent) {
        super(parent);
    }
}
