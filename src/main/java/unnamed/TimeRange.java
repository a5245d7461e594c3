/*
 * Holds a start and end time as final longs, with no ordering check.
 */
package unnamed;

public final class TimeRange {
   public final long startTime;
   public final long endTime;

   public TimeRange(long startTime, long endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
   }
}
