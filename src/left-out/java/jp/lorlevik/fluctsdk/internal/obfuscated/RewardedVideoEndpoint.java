/*
 * Supplies the fixed base URL of the rewarded video endpoint; all request building is inherited
 * from AdRequestBuilder.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

public class RewardedVideoEndpoint extends AdRequestBuilder {

    public RewardedVideoEndpoint(AdConfigContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return "https://api.adserver.example/sdk/a/rv/";
    }

}
