/*
 * Normalizes phone numbers to E.164, using the country code from StoreLocaleManager as the default
 * region. Input that cannot be converted is returned unchanged. isValidNumber reports true exactly
 * when that conversion yields a result.
 */
package app.util.rx;

import android.telephony.PhoneNumberUtils;

import app.di.StoreLocaleManager;

public final class PhoneNumberFormatter {
    public final StoreLocaleManager localeUtil;

    public PhoneNumberFormatter(StoreLocaleManager storeLocaleManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeLocaleManager, "localeUtil");
        this.localeUtil = storeLocaleManager;
    }

    public final String normalizeNumber(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "phoneNumber");
        if (isValidNumber(str)) {
            // With country US, "(212) 555-0100" becomes "+12125550100". The conversion runs twice
            // for a valid number, once in isValidNumber and again here.
            str = PhoneNumberUtils.formatNumberToE164(str, this.localeUtil.getCountryCode());
            kotlin.jvm.internal.Intrinsics.checkNotNull(str);
        }
        return str;
    }

    public final boolean isValidNumber(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "phoneNumber");
        return PhoneNumberUtils.formatNumberToE164(str, this.localeUtil.getCountryCode()) != null;
    }
}
