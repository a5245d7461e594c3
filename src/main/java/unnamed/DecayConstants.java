/*
 * DECAY_FACTOR is the exponent x for which 0.9^x equals 0.78, about 2.358.
 */
package unnamed;

public abstract class DecayConstants {
    public static final float DECAY_FACTOR;

    static {
        DECAY_FACTOR = (float) (Math.log(0.78d) / Math.log(0.9d));
    }
}
