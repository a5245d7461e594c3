/*
 * Zero defaults: a flags value of 0 and a size packed from four zeros.
 */
package unnamed;

public abstract class DefaultSizes {

    public static final int DEFAULT_FLAGS = 0;

    public static final long ZERO_PACKED = SizeUtils.pack(0, 0, 0, 0);
}
