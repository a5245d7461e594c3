/*
 * Immutable record of a player id and two timestamps, each paired with its own TimestampTracker
 * built with kind 1.
 */
package unnamed;

public final class Timestamp3 {

  /**
   * Shared sentinel with all three values at Long.MIN_VALUE + 1.
   */
  public static final Timestamp3 UNSET =
      new Timestamp3(
          -9223372036854775807L,
          -9223372036854775807L,
          -9223372036854775807L);

  public final TimestampTracker clock;

  public final long playerId;

  public final long initialTimestampOffsetUs;

  public final long firstSampleTimestampUs;

  public Timestamp3(
      long playerId,
      long initialTimestampOffsetUs,
      long firstSampleTimestampUs) {
    this.playerId = playerId;
    this.initialTimestampOffsetUs = initialTimestampOffsetUs;
    this.firstSampleTimestampUs = firstSampleTimestampUs;
    // Each instance, UNSET included, gets its own tracker rather than sharing one.
    this.clock = new TimestampTracker((byte) 1);
  }
}
