/*
 * Resolves the currency code that prices use. It reads the stored code from preferences on every
 * call, so a newly saved choice applies immediately. It falls back to the info config's code when
 * nothing is stored.
 */
package app.settings;

public final class CurrencySelectedService {
    public final AppConfig appConfig;
    public final AppSharedPreferences appSharedPreferences;

    // The stored currency wins over the configured default.
    public final String getCurrencyCode() {
        String currencyCode = this.appSharedPreferences.getCurrencyCode();
        // Only null triggers the fallback.
        return currencyCode == null ? this.appConfig.getInfo().currencyCode : currencyCode;
    }

    public CurrencySelectedService(AppConfig appConfig, AppSharedPreferences appSharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        this.appConfig = appConfig;
        this.appSharedPreferences = appSharedPreferences;
    }
}
