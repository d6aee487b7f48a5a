/*
 * Holds the services app startup needs and runs its background work. doStartUp starts up to three
 * independent requests on the io scheduler, each with its own success and error consumer, and
 * keeps their subscriptions in one CompositeDisposable. The config consumer pushes a value into
 * startupSignal, which doOnGlobalInitFailure exposes to the UI flow; the other two requests only
 * write to preferences. The Lazy fields keep the initialiser objects from being built until a
 * consumer first calls get().
 */
package app.di;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.shopify.ShopifyApiClient;
import app.account2.ShopifyAuthService;
import app.storage.ShopifyStore;

public final class AppDependencies {

    public final ShopifyApiClient vennEndpoint;
    public final AppConfig vennConfig;
    public final AppSharedPreferences vennSharedPreferences;
    public final InfoConfigRepository infoConfigService;
    /**
     * Not final, so it can be reassigned after construction; doStartUp reads the stored username,
     * password and login state from it.
     */
    public ShopifyStore shopifySharedPreferences;
    public ShopifyAuthService shopifyLoginService;
    /**
     * Resolved only by StartupConfigConsumer, and only when both Intercom keys are non-empty, so
     * otherwise its object is never created.
     */
    public final Lazy<AppDependencies3> intercomInitialiser;
    public final Lazy<ZendeskInitialiser> zendeskInitialiser;
    /**
     * Resolved each time StartupConfigConsumer handles a config, after the Intercom step.
     */
    public final Lazy<StripeInitialiser> postConfigInitialisation;
    /**
     * A PublishRelay never terminates and replays nothing, so only observers subscribed when
     * StartupConfigConsumer accepts a value see the signal.
     */
    public final PublishRelay<Unit> startupSignal;
    public final CompositeDisposable disposables;

    public AppDependencies(ShopifyApiClient vennEndpoint,
                           AppConfig vennConfig,
                           AppSharedPreferences vennSharedPreferences,
                           InfoConfigRepository infoConfigService,
                           ShopifyStore shopifySharedPreferences,
                           ShopifyAuthService shopifyLoginService,
                           Lazy<AppDependencies3> intercomInitialiser,
                           Lazy<ZendeskInitialiser> zendeskInitialiser,
                           Lazy<StripeInitialiser> postConfigInitialisation) {

        super();

        // A null argument is rejected here, before any field is assigned.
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

        this.startupSignal = PublishRelay.create();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Fires once the info config has been loaded and handled by StartupConfigConsumer.
     */
    public final Observable<Unit> doOnGlobalInitFailure() {
        // Returned as an Observable so callers can subscribe but cannot push values; a caller that
        // subscribes after the config has been handled misses that emission.
        return startupSignal;
    }

    /**
     * Loads the info config (from the cache or the backend), then runs the post-config steps;
     * renews a signed-in customer's Shopify access token with the stored credentials; and stores
     * the shipping destinations the backend offers. Each step reports its own errors.
     */
    public final void doStartUp() {
        // Success goes through StartupConfigConsumer; a failed load, or an exception thrown inside
        // that consumer, reaches StartupErrorLogger and no startup signal is sent.
        disposables.add(infoConfigService.loadConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(new StartupConfigConsumer(this), StartupErrorLogger.INSTANCE));

        // The login runs only when the store reports a logged-in customer and both credentials are
        // stored; a null username or password skips it without any error.
        String username = shopifySharedPreferences.getUsername();
        String password = shopifySharedPreferences.shopifyPrefs.getString("password", null);
        if (shopifySharedPreferences.isLoggedIn() && username != null && password != null) {
            disposables.add(shopifyLoginService.login(username, password)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AccessTokenSaver(this), TokenRefreshErrorLogger.INSTANCE));
        }

        // Starts whether or not the other two requests succeed; the auth token and store key are
        // read now, on the calling thread, as call arguments before subscribeOn applies.
        disposables.add(vennEndpoint.service
                .getAvailableShippingDestinations(vennEndpoint.appConstants.getAuthToken(), vennEndpoint.constants.resolveStoreKey())
                .subscribeOn(Schedulers.io())
                .subscribe(new ShippingDestinationsSaver(this), ConfigErrorLogger.INSTANCE));
    }
}
