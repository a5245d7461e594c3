/*
 * Lists the API frameworks on offer and joins their names through ApiFramework.joinNames. MRAID 2
 * and 3 are always included, and OMID 1 only when the partner supports the OM SDK.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

public enum SupportedApiFramework {
    MRAID2(ApiFramework.MRAID2),
    MRAID3(ApiFramework.MRAID3),
    OMID1(ApiFramework.OMID1),
    ;

    @NonNull
    private final ApiFramework framework;

    SupportedApiFramework(@NonNull ApiFramework framework) {
        this.framework = framework;
    }

    @NonNull
    public static String buildApiList(boolean partnerIsOmSdkSupported) {
        if (partnerIsOmSdkSupported) {
            return ApiFramework.joinNames(MRAID2.framework, MRAID3.framework, OMID1.framework);
        }

        return ApiFramework.joinNames(MRAID2.framework, MRAID3.framework);
    }
}
