package com.google.android.libraries.ads.mobile.sdk.internal.signals

import unnamed.AlternateName

/**
 * Coarse location signal.
 *
 * @property latitude Latitude of the location.
 * @property longitude Longitude of the location.
 * @property timestamp Timestamp of the location.
 * @property radius Radius around the location given by latitude and longitude.
 */
data class CoarseLocation(
    @JvmField @AlternateName("cllt") var latitude: Double? = null,
    @JvmField @AlternateName("cllg") var longitude: Double? = null,
    @JvmField @AlternateName("clts") var timestamp: Long? = null,
    @JvmField @AlternateName("clrd") var radius: Float? = null,
)
