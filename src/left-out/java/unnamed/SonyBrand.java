/*
 * DeviceBrand for Sony. Every SonyBrand equals every other SonyBrand, all share one constant hash,
 * and each prints as Sony, whatever value was passed to the constructor.
 */
package unnamed;

public final class SonyBrand extends DeviceBrand {
    public static final SonyBrand SONY = new SonyBrand("Sony");

    public SonyBrand(String value) {
        super(value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof SonyBrand) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -670735489;
    }

    @Override
    public final String toString() {
        return "Sony";
    }
}
