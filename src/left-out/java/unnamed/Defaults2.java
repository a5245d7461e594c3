/*
 * Holds a STABILITY constant of 0; its static block also constructs an hb5 and discards it.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int STABILITY;

    static {
        STABILITY = 0;
        new hb5(0);
    }
}
