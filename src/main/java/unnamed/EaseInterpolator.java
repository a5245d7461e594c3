/*
 * Computes a position within a value range from a time position and stores it in current at
 * construction. Both static helpers map time linearly onto values, subtract offset and a twentieth
 * of the mapped step, then clamp the result.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class EaseInterpolator {
    public final long startFrom;
    public final long startTo;
    public long elapsed;

    public long fromValue;
    public long toValue;
    public long duration;
    public final long endTime;
    public long current;

    /**
     * Returns valueStart when either range spans fewer than two units. Otherwise the result is
     * the linear value minus offset minus a twentieth of the progress, kept within valueStart and
     * valueEnd - 1.
     */
    public static long interpolateEaseIn(long target, long timeStart, long timeEnd, long valueStart, long valueEnd, long offset) {
        // Both spans must exceed 1, meaning valueEnd - valueStart > 1 and timeEnd - timeStart > 1.
        // Otherwise valueStart is returned, which also avoids dividing by zero.
        if (valueStart + 1 < valueEnd && timeStart + 1 < timeEnd) {
            // The rate is computed in float. Example: target 50, times 0 to 100 and values 0 to
            // 1000 give v = 500. Then 500 + 0 - offset 0 - 25 = 475, within 0 to 999.
            long v = (long) ((target - timeStart) * ((float) (valueEnd - valueStart) / (timeEnd - timeStart)));
            // The upper bound valueEnd - 1 keeps the result strictly below valueEnd.
            return RangesKt.coerceIn((v + valueStart) - offset - v / 20L, valueStart, valueEnd - 1);
        } else {
            return valueStart;
        }
    }

    /**
     * Same as interpolateEaseIn.
     */
    public static long interpolateEaseOut(long target, long timeStart, long timeEnd, long valueStart, long valueEnd, long offset) {
        if (valueStart + 1 < valueEnd && timeStart + 1 < timeEnd) {
            long v = (long) ((target - timeStart) * ((float) (valueEnd - valueStart) / (timeEnd - timeStart)));
            return RangesKt.coerceIn((v + valueStart) - offset - v / 20L, valueStart, valueEnd - 1);
        } else {
            return valueStart;
        }
    }

    public EaseInterpolator(long startFrom, long startTo, long fromValue, long toValue, long duration, long endTime, byte kind) {
        this.startFrom = startFrom;
        this.startTo = startTo;
        this.elapsed = 0L;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.duration = duration;
        this.endTime = endTime;
        // Kind 1 uses interpolateEaseOut and any other kind uses interpolateEaseIn. Their bodies
        // match, so current does not depend on kind.
        switch (kind) {
            case 1:
                // The arguments are shifted from their field names. startTo is the target, time
                // runs from 0 to fromValue, values run from toValue to duration, and endTime is
                // the offset.
                this.current = interpolateEaseOut(startTo, 0L, fromValue, toValue, duration, endTime);
                return;
            default:
                this.current = interpolateEaseIn(startTo, 0L, fromValue, toValue, duration, endTime);
                return;
        }
    }
}
