/*
 * Reads consent values stored in shared preferences under the IAB TCF keys and reduces them to a
 * TcfConsent of four flags. getConsent first asks isGdprApplies; when that is false every flag is
 * granted, otherwise isPurposeConsented is consulted for purposes 1, 3, 4 and 7 and the results
 * are combined with one vendor bit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;

public final class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings(Application application) {
        this.preferences = application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final boolean isGdprApplies() {
        // A missing key yields -1, so only a stored 1 counts as applying.
        return this.preferences.getInt("IABTCF_gdprApplies", -1) == 1;
    }

    public final boolean isPurposeConsented(int purpose) {
        boolean consented;
        String consents = this.preferences.getString("IABTCF_PurposeConsents", "");
        if (consents == null) {
            consents = "";
        }
        // Purposes are numbered from 1, so purpose 3 reads index 2; a purpose below 1, one past
        // the string's end, or an empty string gives false.
        int index = purpose - 1;
        if (index < 0 || index >= consents.length() || consents.charAt(index) != '1') {
            consented = false;
        } else {
            consented = true;
        }
        Timber.d("TCF Purpose " + purpose + " consent: " + consented + " (consents string: " + consents + ")");
        return consented;
    }

    public final TcfConsent getConsent() {
        if (!isGdprApplies()) {
            Timber.d("TCF: GDPR does not apply, granting all consents");
            return new TcfConsent(true, true, true, true);
        }
        boolean isPurpose1Consented = isPurposeConsented(1);
        boolean isPurpose3Consented = isPurposeConsented(3);
        boolean isPurpose4Consented = isPurposeConsented(4);
        int personalization = 0;
        // Personalization needs both purpose 3 and purpose 4.
        if (isPurpose3Consented && isPurpose4Consented) {
            personalization = 1;
        }
        boolean isPurpose7Consented = isPurposeConsented(7);
        String vendorConsents = this.preferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        // Vendor 755 sits at index 754 of the vendor consent string.
        boolean isVendorConsented = true;
        if (754 >= vendorConsents.length() || vendorConsents.charAt(754) != '1') {
            isVendorConsented = false;
        }
        Timber.d("TCF Vendor 755 consent: " + isVendorConsented);
        // Every ad flag also requires the vendor bit: with purposes 1 and 7 granted but vendor 755
        // not, analytics is true while all three ad flags are false.
        boolean adStorage = isPurpose1Consented && isVendorConsented;
        boolean adUserData = isPurpose1Consented && isPurpose7Consented && isVendorConsented;
        boolean adPersonalization = personalization != 0 && isVendorConsented;
        Timber.d("TCF Firebase Consent Status - Analytics: " + isPurpose1Consented + ", AdStorage: " + adStorage + ", AdUserData: " + adUserData + ", AdPersonalization: " + adPersonalization);
        return new TcfConsent(isPurpose1Consented, adStorage, adUserData, adPersonalization);
    }
}
