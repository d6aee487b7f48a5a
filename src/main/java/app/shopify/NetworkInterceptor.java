/*
 * Adds app, locale, currency and customer headers to each outgoing HTTP request before passing it
 * down the chain. Language and store location come from the locale store and fall back to the
 * device locale's language and country. The currency comes from the app preferences and is sent as
 * an empty string when unset. Customer id and email headers are added only when the stored values
 * are non-empty. The original URL is logged, and the response is returned unchanged.
 */
package app.shopify;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.storage.LocaleStore;
import app.storage.ShopifyStore;
import app.settings.AppSharedPreferences;
import timber.log.Timber;

public final class NetworkInterceptor implements Interceptor {
    public final LocaleStore localeSharedPreferences;
    public final ShopifyStore shopifySharedPreferences;
    public final AppSharedPreferences appSharedPreferences;

    public NetworkInterceptor(LocaleStore localeSharedPreferences, ShopifyStore shopifySharedPreferences, AppSharedPreferences appSharedPreferences) {
        Intrinsics.checkNotNullParameter(localeSharedPreferences, "localeSharedPreferences");
        Intrinsics.checkNotNullParameter(shopifySharedPreferences, "shopifySharedPreferences");
        Intrinsics.checkNotNullParameter(appSharedPreferences, "appSharedPreferences");
        this.localeSharedPreferences = localeSharedPreferences;
        this.shopifySharedPreferences = shopifySharedPreferences;
        this.appSharedPreferences = appSharedPreferences;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String language = localeSharedPreferences.getLanguageSelected();
        // Example: with no saved language on a device set to French in Canada, language-code
        // becomes fr and country-code becomes CA.
        String languageSelected = language == null ? Locale.getDefault().getLanguage() : language;
        String locationSelected = localeSharedPreferences.getStoreLocationSelected();
        String storeLocationSelected = locationSelected == null ? Locale.getDefault().getCountry() : locationSelected;
        Request originalRequest = chain.request();
        Objects.requireNonNull(originalRequest);
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is sent with both values.
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.addHeader("version-number", "1.0.1997");
        requestBuilder.addHeader("version-code", "1997");
        requestBuilder.addHeader("mobile-client", "android");
        requestBuilder.addHeader("language-code", languageSelected);
        requestBuilder.addHeader("country-code", storeLocationSelected);
        requestBuilder.addHeader("app-version", "1.0.1997");
        requestBuilder.addHeader("app-build-number", "1997");
        String currencyCode = appSharedPreferences.getCurrencyCode();
        if (currencyCode == null) {
            currencyCode = "";
        }
        requestBuilder.addHeader("currencyCode", currencyCode);
        String customerId = shopifySharedPreferences.getCustomerId();
        // An empty or missing customer id or email leaves its header out entirely, whereas
        // currencyCode is always sent.
        if (customerId != null && customerId.length() != 0) {
            String customerId2 = shopifySharedPreferences.getCustomerId();
            requestBuilder.addHeader("customerId", customerId2);
        }
        String username = shopifySharedPreferences.getUsername();
        if (username != null && username.length() != 0) {
            String username2 = shopifySharedPreferences.getUsername();
            requestBuilder.addHeader("customerEmail", username2);
        }
        Request request = requestBuilder.build();
        // The log shows the URL of the request as received. The headers added here are not logged.
        Timber.d(Intrinsics.stringPlus("Sending HTTP request - ", originalRequest.url()));
        return chain.proceed(request);
    }
}
