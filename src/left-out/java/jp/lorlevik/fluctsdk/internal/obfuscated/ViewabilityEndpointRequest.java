/*
 * Reuses AdRequestBuilder's request construction but points it at a fixed viewability endpoint by
 * overriding getBaseUrl.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;

public class ViewabilityEndpointRequest extends AdRequestBuilder {
    public ViewabilityEndpointRequest(AdConfigContext provider) {
        super(provider);
    }

    @NonNull
    @Override
    public String getBaseUrl() {
        return "https://ads.example/sdk/a/vi/";
    }
}
