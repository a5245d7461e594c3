/*
 * Immutable value holding a performance state, a crashlytics state and a session sampling rate,
 * with equality, hashing and text form built from all three.
 */
package unnamed;

public final class DataCollectionStatus {
    public final CollectionState crashlytics;
    public final CollectionState performance;
    public final double sessionSamplingRate;

    /**
     * The first argument becomes performance and the second becomes crashlytics, the reverse of
     * the field declaration order, so positional calls must follow this signature.
     */
    public DataCollectionStatus(CollectionState dataCollectionState, CollectionState dataCollectionState2, double d) {
        this.performance = dataCollectionState;
        this.crashlytics = dataCollectionState2;
        this.sessionSamplingRate = d;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) other;
        // The two states are compared by reference. Double.compare counts NaN as equal to NaN but
        // treats 0.0 and -0.0 as different.
        return this.performance == dataCollectionStatus.performance && this.crashlytics == dataCollectionStatus.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus.sessionSamplingRate) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}
