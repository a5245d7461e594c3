/*
 * Packs two booleans, the lowest bit of a FlagSource's flags and a level check, into a value that
 * sorts by both.
 */
package unnamed;

public final class FlagPairComparable implements Comparable {
    public final boolean flagSet;
    public final boolean satisfied;

    public FlagPairComparable(FlagSource source, int level) {
        flagSet = (source.flags & 1) != 0;
        // The level check is always made with false as its second argument.
        satisfied = LevelChecks.isSatisfied(level, false);
    }

    // Orders by the level check first, then by the flag bit.
    @Override
    public final int compareTo(Object o) {
        // Any other type throws ClassCastException.
        FlagPairComparable other = (FlagPairComparable) o;
        boolean satisfied = this.satisfied;
        boolean otherSatisfied = other.satisfied;
        return sb1.a.c(satisfied, otherSatisfied).c(flagSet, other.flagSet).e();
    }
}
