/*
 * Passes its message string unchanged to the superclass constructor.
 */
package unnamed;

public final class AdErrorException extends ads_mobile_sdk.da
{
    public AdErrorException(final String s) {
        super(s);
    }
}
