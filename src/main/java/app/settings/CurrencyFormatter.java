/*
 * Turns amounts into currency strings. The currency code comes from CurrencySelectedService, which
 * prefers the stored choice over the configured default. The number of decimal places comes from
 * the app config's info. A fresh NumberFormat is built on every call in the default locale, so a
 * currency change applies to the next call and no formatter state is shared between calls.
 */
package app.settings;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public final class CurrencyFormatter {
    public final CurrencySelectedService currencySelectedService;
    public final AppConfig appConfig;

    public final String formatCurrency(BigDecimal bigDecimal) {
        // A null amount gives an empty string instead of throwing.
        if (bigDecimal == null) {
            return "";
        }
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        String currencyCode = this.currencySelectedService.getCurrencyCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currencyInstance, "format");
        // Currency.getInstance throws for a code that is not a valid ISO 4217 code.
        currencyInstance.setCurrency(Currency.getInstance(currencyCode));
        // Setting both the minimum and maximum to the same value fixes the digit count. With 2
        // places, 5 prints with two decimals, such as $5.00 in a US locale, and 5.129 rounds to
        // 5.13.
        currencyInstance.setMinimumFractionDigits(this.appConfig.getInfo().priceDecimalPlaces);
        currencyInstance.setMaximumFractionDigits(this.appConfig.getInfo().priceDecimalPlaces);
        String format = currencyInstance.format(bigDecimal);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format.format(value)");
        return format;
    }

    public CurrencyFormatter(AppConfig appConfig, CurrencySelectedService currencySelectedService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currencySelectedService, "currencySelectedService");
        this.appConfig = appConfig;
        this.currencySelectedService = currencySelectedService;
    }

    // The name the Google Pay screen uses.
    public final String format(BigDecimal bigDecimal) {
        return formatCurrency(bigDecimal);
    }
}
