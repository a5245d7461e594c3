/*
 * Supplies device and app request parameters through the shared DlvParamsDataProviderImpl, passing
 * the current SDK version and two empty strings to its constructor. Both OMID getters throw
 * UnsupportedOperationException, so no code path that reads OMID values may be given this
 * provider.
 */
package jp.lorlevik.fluctsdk.nativead.core.internal.obfuscated;

import androidx.annotation.NonNull;

import jp.lorlevik.fluctsdk.shared.DlvParamsDataProviderImpl;
import jp.lorlevik.fluctsdk.shared.LorlevikSdkVersion;

class NativeParamsProvider extends DlvParamsDataProviderImpl {
    public NativeParamsProvider() {
        super(LorlevikSdkVersion.get(), "", "");
    }

    @NonNull
    @Override
    public String getOmidPartnerName() {
        throw new UnsupportedOperationException("OMSDK is not supported in nativead");
    }

    @NonNull
    @Override
    public String getOmidPartnerSdkVersion() {
        throw new UnsupportedOperationException("OMSDK is not supported in nativead");
    }
}
