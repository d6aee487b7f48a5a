package app.util.rx;

import android.telephony.PhoneNumberUtils;

import app.di.StoreLocaleManager;

/**
 * Formats phone numbers to E.164 using the store's country code.
 */
public final class PhoneNumberFormatter {
    public final StoreLocaleManager localeUtil;

    public PhoneNumberFormatter(StoreLocaleManager storeLocaleManager) {
        z.f.x0.f0.d.g.k(storeLocaleManager, "localeUtil");
        this.localeUtil = storeLocaleManager;
    }

    public final String normalizeNumber(String str) {
        z.f.x0.f0.d.g.k(str, "phoneNumber");
        // Invalid numbers come back unchanged rather than null.
        if (isValidNumber(str)) {
            str = PhoneNumberUtils.formatNumberToE164(str, this.localeUtil.getCountryCode());
            z.f.x0.f0.d.g.i(str);
        }
        return str;
    }

    public final boolean isValidNumber(String str) {
        z.f.x0.f0.d.g.k(str, "phoneNumber");
        // Android returns null when the number cannot be formatted for that country, so validity
        // depends on the store country.
        return PhoneNumberUtils.formatNumberToE164(str, this.localeUtil.getCountryCode()) != null;
    }
}
