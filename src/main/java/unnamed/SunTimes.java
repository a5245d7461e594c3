package unnamed;

/**
 * Sunrise and sunset times in epoch milliseconds. Both are -1 when the hour-angle equation has no
 * solution.
 */
public final class SunTimes {
    public static SunTimes shared;
    public long sunriseMillis;
    public long sunsetMillis;
    public boolean night;

    // Approximates the sun's transit and hour angle for the given position and time.
    public void computeSunTimes(double latitude, double longitude, long timestampMs) {
        double lonHour = -longitude / 360.0;
        // Days elapsed since 946728000000 ms (2000-01-01 12:00 UTC); 8.64E7 ms is one day.
        float daysSinceJ2000 = (timestampMs - 946728000000L) / 8.64E7f;
        float anomaly = (0.01720197f * daysSinceJ2000) + 6.24006f;
        double sinAnomaly = Math.sin(anomaly);
        double sinDoubleAnomaly = Math.sin(2.0f * anomaly);
        double sinTripleAnomaly = Math.sin(anomaly * 3.0f);
        double lambda = sinTripleAnomaly * 5.236000106378924E-6d + (sinDoubleAnomaly * 3.4906598739326E-4d + (sinAnomaly * 0.03341960161924362d + anomaly)) + 1.796593063d + 3.141592653589793d;
        double julianCycle = Math.round((daysSinceJ2000 - 0.0009f) - lonHour) + 0.0009f + lonHour;
        double solarTransit = (julianCycle + (Math.sin(anomaly) * 0.0053d)) - (Math.sin(2.0d * lambda) * 0.0069d);
        double declination = Math.asin(Math.sin(lambda) * Math.sin(0.4092797040939331d));
        // Converts degrees to radians.
        double latitudeRad = 0.01745329238474369d * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - (Math.sin(latitudeRad) * Math.sin(declination))) / (Math.cos(declination) * Math.cos(latitudeRad));
        // acos has no solution outside [-1, 1]. Both times become -1, with night set to true at
        // >= 1 (the sun never rises) and false at <= -1 (the sun never sets).
        if (cosHourAngle >= 1.0d) {
            this.night = true;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.night = false;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
            return;
        }
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
        // night ends false only when timestampMs lies strictly after sunriseMillis and before
        // sunsetMillis.
        if (this.sunriseMillis >= timestampMs || this.sunsetMillis <= timestampMs) {
            this.night = true;
        } else {
            this.night = false;
        }
    }
}
