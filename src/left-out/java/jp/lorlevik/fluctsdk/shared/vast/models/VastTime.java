/*
 * Holds one immutable VAST time value in milliseconds. Instances come from fromMillis or from
 * parsing a time string through Utils. The value reads back either as a long of milliseconds or as
 * a float of seconds.
 */
package jp.lorlevik.fluctsdk.shared.vast.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.shared.vast.Utils;

/**
 * VAST の各種時間を milliseconds で保持し、
 * JVM SDK 向けのミリ秒、OpenMeasurement SDK 向けの秒として取り出す。
 */
public class VastTime {
    /**
     * Shared zero-length value. The class has no equals override, so identity checks against this
     * constant tell it apart from other zero times.
     */
    public static final VastTime VAST_LINEAR_UNKNOWN_TIME = new VastTime(0);

    /**
     * JVM SDK が扱う milliseconds で保持する。
     */
    private final long timeInMilliSeconds;

    private VastTime(final long timeInMilliSeconds) {
        this.timeInMilliSeconds = timeInMilliSeconds;
    }

    /**
     * No range check is made, so negative or huge values are kept exactly as given.
     */
    public static VastTime fromMillis(final long timeInMillis) {
        return new VastTime(timeInMillis);
    }

    @NonNull
    public static VastTime parse(@Nullable final String timeString, @NonNull final VastTime division, @NonNull final VastTime floor) {
        // The division and floor are turned into millisecond longs before being handed to Utils,
        // which does all the reading of timeString.
        return new VastTime(Utils.timeToMilliseconds(timeString, division.toJvmMilliSeconds(), floor.toJvmMilliSeconds()));
    }

    /**
     * JVM SDK が扱うミリ秒相当の時間を取得する
     *
     * @return JVM SDK が扱うミリ秒相当の時間
     */
    public long toJvmMilliSeconds() {
        return timeInMilliSeconds;
    }

    /**
     * OpenMeasurement SDK が扱う秒相当の時間を取得する
     *
     * @return OpenMeasurement SDK が扱う秒相当の時間
     */
    public float toOmsdkSeconds() {
        // Dividing by 1000.0f forces float division: 1500 ms gives 1.5f and 250 ms gives 0.25f.
        return timeInMilliSeconds / 1000.0f;
    }

    @NonNull
    public static VastTime parse(@Nullable final String timeString, @NonNull final VastTime floor) {
        // Same as the three-argument parse, but no division value is passed to Utils.
        return new VastTime(Utils.timeToMilliseconds(timeString, floor.toJvmMilliSeconds()));
    }
}
