package app.di;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.settings.VennConfig;
import app.settings.VennSharedPreferences;
import app.shopify.ShopifyApiClient;
import app.shopify.service.ShopifyAuthService;
import app.storage.ShopifyStore;

/**
 * Holds the collaborators the startup consumers read, such as StartupConfigConsumer,
 * AccessTokenSaver and ShippingDestinationsSaver.
 */
public final class AppDependencies {

    public final ShopifyApiClient vennEndpoint;
    public final VennConfig vennConfig;
    public final VennSharedPreferences vennSharedPreferences;
    public final InfoConfigRepository infoConfigService;
    /**
     * Unlike the other fields, these two are not final and can be replaced after construction.
     */
    public ShopifyStore shopifySharedPreferences;
    public ShopifyAuthService shopifyLoginService;
    /**
     * Held as Lazy so each initialiser is created only on first get(). Intercom's is never created
     * when its keys are empty.
     */
    public final Lazy<IntercomInitialiser> intercomInitialiser;
    public final Lazy<ZendeskInitialiser> zendeskInitialiser;
    public final Lazy<StripeInitialiser> postConfigInitialisation;
    /**
     * Created fresh per instance. StartupConfigConsumer emits Unit on it once config handling has
     * finished.
     */
    public final z.k.b.c<Unit> startupSignal;
    public final CompositeDisposable disposables;

    public AppDependencies(ShopifyApiClient vennEndpoint,
                           VennConfig vennConfig,
                           VennSharedPreferences vennSharedPreferences,
                           InfoConfigRepository infoConfigService,
                           ShopifyStore shopifySharedPreferences,
                           ShopifyAuthService shopifyLoginService,
                           Lazy<IntercomInitialiser> intercomInitialiser,
                           Lazy<ZendeskInitialiser> zendeskInitialiser,
                           Lazy<StripeInitialiser> postConfigInitialisation) {

        super();

        // Every constructor argument is null-checked, so a missing dependency fails here rather
        // than partway through startup.
        Intrinsics.checkNotNullParameter(vennEndpoint, "vennEndpoint");
        Intrinsics.checkNotNullParameter(vennConfig, "vennConfig");
        Intrinsics.checkNotNullParameter(vennSharedPreferences, "vennSharedPreferences");
        Intrinsics.checkNotNullParameter(infoConfigService, "infoConfigService");
        Intrinsics.checkNotNullParameter(shopifySharedPreferences, "shopifySharedPreferences");
        Intrinsics.checkNotNullParameter(shopifyLoginService, "shopifyLoginService");
        Intrinsics.checkNotNullParameter(intercomInitialiser, "intercomInitialiser");
        Intrinsics.checkNotNullParameter(zendeskInitialiser, "zendeskInitialiser");

        Intrinsics.checkNotNullParameter(postConfigInitialisation, "postConfigInitialisation");

        this.vennEndpoint = vennEndpoint;
        this.vennConfig = vennConfig;
        this.vennSharedPreferences = vennSharedPreferences;
        this.infoConfigService = infoConfigService;
        this.shopifySharedPreferences = shopifySharedPreferences;
        this.shopifyLoginService = shopifyLoginService;
        this.intercomInitialiser = intercomInitialiser;
        this.zendeskInitialiser = zendeskInitialiser;

        this.postConfigInitialisation = postConfigInitialisation;

        this.startupSignal = new z.k.b.c<>();
        // A new composite per holder. Subscriptions added to it live until it is disposed.
        this.disposables = new CompositeDisposable();
    }
}
