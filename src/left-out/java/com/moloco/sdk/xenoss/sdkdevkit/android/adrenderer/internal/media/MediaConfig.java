/*
 * Immutable media settings with field-wise equality. equals, hashCode and toString also include a
 * fixed clean-up limit that is not stored as a field, so the limit never differs between
 * instances.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import unnamed.HashUtils;

public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    public MediaConfig(int i, boolean z, double d) {
        this.chunkSize = i;
        this.isStreamingEnabled = z;
        this.minStreamingPlayableDurationOnTimeoutSecs = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaConfig) {
            MediaConfig mediaConfig = (MediaConfig) obj;
            // Uses Double.compare instead of ==, so two NaN durations count as equal and 0.0
            // differs from -0.0. This matches Double.hashCode, which keeps equals and hashCode
            // consistent.
            return this.chunkSize == mediaConfig.chunkSize && this.isStreamingEnabled == mediaConfig.isStreamingEnabled && Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combine(Integer.hashCode(this.chunkSize) * 31, 31, this.isStreamingEnabled);
        // The duration's hash is added and the sum is multiplied by 31, then the constant limit is
        // added last. Equal configs therefore give equal hashes, since every input is either a
        // compared field or a constant.
        int result = (Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + hash) * 31;
        // Fixed media cache disk clean-up limit of 200 MiB
        return Integer.hashCode(209715200) + result;
    }

    @Override
    public final String toString() {
        return "MediaConfig(chunkSize=" + this.chunkSize + ", isStreamingEnabled=" + this.isStreamingEnabled
                + ", minStreamingPlayableDurationOnTimeoutSecs=" + this.minStreamingPlayableDurationOnTimeoutSecs
                + ", mediaCacheDiskCleanUpLimit=209715200)";
    }
}
