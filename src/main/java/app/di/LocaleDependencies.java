package app.di;

import com.dorravex.android.network.ProIPEndpoint;

import kotlin.jvm.internal.Intrinsics;

import app.shopify.ShopifyApiClient;
import app.storage.LocaleStore;

/**
 * Holds the locale and store collaborators used by CountrySaver, AccessTokenMapper and
 * StoreSwitchFunction.
 */
public final class LocaleDependencies {

    public final ResourceStrings resourceStrings;
    public final StoreKeyResolver storeKeyResolver;
    public final StoreLocaleManager localeUtil;
    public final ShopifyApiClient vennEndpoint;
    public final LocaleStore localePreferences;
    public final ProIPEndpoint proIPEndpoint;

    public LocaleDependencies(StoreKeyResolver storeKeyResolver,
                              ResourceStrings resourceStrings,
                              StoreLocaleManager localeUtil,
                              ShopifyApiClient vennEndpoint,
                              LocaleStore localeSharedPreferences,
                              ProIPEndpoint proIPEndpoint) {

        super();

        // Only these two are null-checked. A null storeKeyResolver, vennEndpoint or proIPEndpoint
        // is accepted and fails only at first use.
        Intrinsics.checkNotNullParameter(localeUtil, "localeUtil");
        Intrinsics.checkNotNullParameter(localeSharedPreferences, "localeSharedPreferences");

        this.storeKeyResolver = storeKeyResolver;
        this.resourceStrings = resourceStrings;
        this.localeUtil = localeUtil;
        this.vennEndpoint = vennEndpoint;
        this.localePreferences = localeSharedPreferences;
        this.proIPEndpoint = proIPEndpoint;
    }
}
