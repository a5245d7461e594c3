/*
 * Holds the two ids as final fields set once in the constructor. It does not split the parameter
 * itself, and BidLiftPlacementIds adds a third id.
 */
package jp.lorlevik.mediation.gma.internal.obfuscated;

import androidx.annotation.NonNull;

/**
 * The group and unit ids of a "groupId,unitId" server parameter.
 */
public class BannerPlacementParams {
    @NonNull
    private final String groupId;
    @NonNull
    private final String unitId;

    public BannerPlacementParams(@NonNull String groupId, @NonNull String unitId) {
        this.groupId = groupId;
        this.unitId = unitId;
    }

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    @NonNull
    public String getUnitId() {
        return unitId;
    }
}
