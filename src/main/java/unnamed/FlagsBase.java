/*
 * Records whether bits 0 and 1 of flags are clear; 2 gives true, false.
 */
package unnamed;

public abstract class FlagsBase {
    public final boolean firstBitClear, secondBitClear;

    public FlagsBase(int flags) {
        this.firstBitClear = (flags & 1) == 0;
        this.secondBitClear = (flags & 2) == 0;
    }
}
