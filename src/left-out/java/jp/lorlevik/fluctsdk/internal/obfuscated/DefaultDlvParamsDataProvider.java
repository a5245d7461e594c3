/*
 * Gives DlvParamsDataProviderImpl three fixed strings from a no-argument constructor and also acts
 * as an AdConfigContext.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import jp.lorlevik.fluctsdk.shared.DlvParamsDataProviderImpl;

public class DefaultDlvParamsDataProvider extends DlvParamsDataProviderImpl implements AdConfigContext {
    public DefaultDlvParamsDataProvider() {
        super("9.15.1", "Fluctjp", "9.15.1");
    }
}
