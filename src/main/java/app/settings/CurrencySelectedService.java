package app.settings;

/**
 * Resolves the active currency from stored preferences first, then app config.
 */
public final class CurrencySelectedService {
    public final AppConfig appConfig;
    public final AppSharedPreferences appSharedPreferences;

    // The stored currency wins over the configured default.
    public final String getCurrencyCode() {
        // Only a null stored value falls back to the configured default.
        String currencyCode = this.appSharedPreferences.getCurrencyCode();
        return currencyCode == null ? this.appConfig.getInfo().currencyCode : currencyCode;
    }

    public CurrencySelectedService(AppConfig appConfig, AppSharedPreferences appSharedPreferences) {
        z.f.x0.f0.d.g.k(appConfig, "appConfig");
        z.f.x0.f0.d.g.k(appSharedPreferences, "appSharedPreferences");
        this.appConfig = appConfig;
        this.appSharedPreferences = appSharedPreferences;
    }
}
