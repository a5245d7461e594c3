/*
 * Records a gesture that is still running, with its latest event and an int direction, as a value
 * type. Two instances are equal only when both fields match, and hashCode and toString are built
 * from the same two fields.
 */
package unnamed;

public final class InProgress extends ProgressState {
    public final int direction;
    public final GestureEvent latestEvent;

    public InProgress(GestureEvent latestEvent, int direction) {
        super();
        this.latestEvent = latestEvent;
        this.direction = direction;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires the exact class InProgress, not just a ProgressState.
            if (obj == null || InProgress.class != obj.getClass()) {
                return false;
            }
            InProgress other = (InProgress) obj;
            if (this.direction != other.direction || !Comparisons.areEqual(this.latestEvent, other.latestEvent)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Event hash plus 31 times direction; with direction 2 the sum is the event hash plus 62.
        return this.latestEvent.hashCode() + (this.direction * 31);
    }

    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("InProgress(latestEvent=").append(this.latestEvent).append(", direction="), this.direction, ')');
    }
}
