package unnamed;

/**
 * Names the two ends of a range, Min and Max.
 */
public enum RangeBound {
    Min,
    Max;
}
