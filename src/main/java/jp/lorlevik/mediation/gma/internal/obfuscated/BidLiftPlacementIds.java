/*
 * Extends BannerPlacementParams with a third final id, so it can go wherever the two-id type is
 * taken; the first two ids pass to the base constructor.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import androidx.annotation.NonNull;

/**
 * The group, unit and bid lift ids of a "groupId,unitId,bidLiftId" server parameter.
 */
public class BidLiftPlacementIds extends BannerPlacementParams {
    @NonNull
    private final String bidLiftId;

    public BidLiftPlacementIds(@NonNull String groupId, @NonNull String unitId, @NonNull String bidLiftId) {
        super(groupId, unitId);
        this.bidLiftId = bidLiftId;
    }

    @NonNull
    public String getBidLiftId() {
        return bidLiftId;
    }
}
