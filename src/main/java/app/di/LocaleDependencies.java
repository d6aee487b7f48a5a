package app.di;

import app.shopify.ProIpLowercaseMapper;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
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

    /**
     * Looks up the device's country from its IP address, saves it, fetches the info config and
     * switches to the store that config maps the country to (or to the default store) when that
     * is not the current one. Emits whether the store was switched.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Observable<Boolean> maybeSwitchStores() {
        Observable<String> countryCode = proIPEndpoint.getService()
                .fetchCountryCode(resourceStrings.getIpLookupKey())
                .map(ProIpLowercaseMapper.INSTANCE)
                .doOnNext(new CountrySaver(this));
        return countryCode.flatMap((Function) new AccessTokenMapper(this), (BiFunction) new StoreSwitchFunction(this));
    }
}
