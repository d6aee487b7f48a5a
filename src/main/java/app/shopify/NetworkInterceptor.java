package app.shopify;

import h0.a0_2;
import h0.f0_2;
import h0.u;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import z.f.x0.f0.d.g;
import app.storage.LocaleStore;
import app.storage.ShopifyStore;
import z.shop.settings.AppSharedPreferences;

/**
 * Adds app, locale, currency and customer headers to every request before passing it down the
 * chain.
 */
public final class NetworkInterceptor implements u {
    public final LocaleStore localeSharedPreferences;
    public final ShopifyStore shopifySharedPreferences;
    public final AppSharedPreferences appSharedPreferences;

    public NetworkInterceptor(LocaleStore localeSharedPreferences, ShopifyStore shopifySharedPreferences, AppSharedPreferences appSharedPreferences) {
        g.k(localeSharedPreferences, "localeSharedPreferences");
        g.k(shopifySharedPreferences, "shopifySharedPreferences");
        g.k(appSharedPreferences, "appSharedPreferences");
        this.localeSharedPreferences = localeSharedPreferences;
        this.shopifySharedPreferences = shopifySharedPreferences;
        this.appSharedPreferences = appSharedPreferences;
    }

    @Override
    public f0_2 a(u.a chain) throws IOException {
        String language = localeSharedPreferences.getLanguageSelected();
        // A missing saved language or store location falls back to the device locale, for example
        // "en" and "GB".
        String languageSelected = language == null ? Locale.getDefault().getLanguage() : language;
        String locationSelected = localeSharedPreferences.getStoreLocationSelected();
        String storeLocationSelected = locationSelected == null ? Locale.getDefault().getCountry() : locationSelected;
        h0.k0.g.f realChain = (h0.k0.g.f) chain;
        a0_2 originalRequest = realChain.f;
        Objects.requireNonNull(originalRequest);
        a0_2.a requestBuilder = new a0_2.a(originalRequest);
        // Fixed strings; keep version-number, version-code, app-version and app-build-number in
        // step when the build changes.
        requestBuilder.c_3.a("version-number", "1.0.1997");
        requestBuilder.c_3.a("version-code", "1997");
        requestBuilder.c_3.a("mobile-client", "android");
        requestBuilder.c_3.a("language-code", languageSelected);
        requestBuilder.c_3.a("country-code", storeLocationSelected);
        requestBuilder.c_3.a("app-version", "1.0.1997");
        requestBuilder.c_3.a("app-build-number", "1997");
        String currencyCode = appSharedPreferences.getCurrencyCode();
        // currencyCode is always sent, as an empty string when nothing is stored.
        if (currencyCode == null) {
            currencyCode = "";
        }
        requestBuilder.c_3.a("currencyCode", currencyCode);
        String customerId = shopifySharedPreferences.getCustomerId();
        // customerId and customerEmail are sent only when the stored value is non-empty; the value
        // is read again for the header.
        if (customerId != null && customerId.length() != 0) {
            String customerId2 = shopifySharedPreferences.getCustomerId();
            requestBuilder.c_3.a("customerId", customerId2);
        }
        String username = shopifySharedPreferences.getUsername();
        if (username != null && username.length() != 0) {
            String username2 = shopifySharedPreferences.getUsername();
            requestBuilder.c_3.a("customerEmail", username2);
        }
        a0_2 request = requestBuilder.a();
        l0.a.a.c(g.p("Sending HTTP request - ", realChain.f.a));
        return realChain.b(request, realChain.b, realChain.c_3, realChain.d);
    }
}
