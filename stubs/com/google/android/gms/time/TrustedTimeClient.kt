// Stand-in for Google Play services' com.google.android.gms.time.TrustedTimeClient
// (play-services-time), which no registry serves here. It answers with the device clock.
package com.google.android.gms.time

interface TrustedTimeClient {
    /** The current Unix epoch time in milliseconds, or null when no trusted time is known. */
    fun computeCurrentUnixEpochMillis(): Long?
}
