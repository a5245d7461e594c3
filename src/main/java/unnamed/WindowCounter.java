/*
 * Tracks a running total per stream id and how much of it has been acknowledged. update and
 * getUnacknowledged both lock on the counter instance. PRIMARY and SECONDARY are shared instances
 * of kinds 0 and 1. Counters built from a stream id alone are kind 2 with both counts at 0, and
 * only kind 2 has a descriptive toString.
 */
package unnamed;

public final class WindowCounter {
  public final byte kind;

  public final int streamId;

  public long total;

  public long acknowledged;

  public static final WindowCounter PRIMARY = new WindowCounter(-3, -9223372036854775807L, -1L, (byte) 0);

  public static final WindowCounter SECONDARY = new WindowCounter(-3, -9223372036854775807L, -1L, (byte) 1);

  public WindowCounter(int streamId, long total, long acknowledged, byte kind) {
    this.kind = kind;
    this.streamId = streamId;
    this.total = total;
    this.acknowledged = acknowledged;
  }

  public WindowCounter(int streamId) {
    this.kind = 2;
    this.streamId = streamId;
  }

  // Bit 1 of mask drops the total delta, bit 2 drops the acknowledged delta.
  public static void update(WindowCounter counter, long totalDelta, long acknowledgedDelta, int mask) {
    // Deltas must be non-negative, and acknowledged may never exceed total. For example, with
    // total 10 and acknowledged 4, update(c, 5, 3, 0) gives 15 and 7, so unacknowledged is 8. The
    // same call with mask 1 leaves total at 10 and raises acknowledged to 7.
    if ((mask & 1) != 0) {
      totalDelta = 0L;
    }
    if ((mask & 2) != 0) {
      acknowledgedDelta = 0L;
    }
    synchronized (counter) {
      if (totalDelta < 0L) {
        throw new IllegalStateException("Check failed.");
      }
      if (acknowledgedDelta < 0L) {
        throw new IllegalStateException("Check failed.");
      }
      long newTotal = counter.total += totalDelta;
      // Both fields are already updated when this check throws.
      if ((counter.acknowledged += acknowledgedDelta) > newTotal) {
        throw new IllegalStateException("Check failed.");
      }
    }
  }

  public final synchronized long getUnacknowledged() {
    return this.total - this.acknowledged;
  }

  public String toString() {
    switch (this.kind) {
    case 2:
      return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ')';
    default:
      return super.toString();
    }
  }
}
