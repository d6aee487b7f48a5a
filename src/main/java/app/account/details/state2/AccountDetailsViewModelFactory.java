/*
 * javax.inject Provider whose get() builds a new object on every call, choosing the kind by
 * switching_field, which is fixed at construction, so one factory instance only ever builds one
 * kind. Both kinds draw on the same seven provider slots, read in slot order and passed straight
 * into the constructor; this class caches nothing, and whatever each provider returns is passed on
 * as is.
 */
package app.account.details.state2;

import app.account.auth.CustomerAccountService;
import app.account.auth.IntercomRegistrar;
import app.filter.model.FilterRepository;
import app.filter.source.SuggestionCache;
import app.filter.source.SuggestionSource;
import app.settings.SchedulerProvider;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.product.ProductEndpoint;
import app.product.ProductRepository2;
import app.account2.ShopifyForgotPasswordService;
import app.util.rx.PhoneNumberFormatter;

/**
 * Shared provider that builds either the account details view model (id 0) or the product repository.
 */
public final class AccountDetailsViewModelFactory implements javax.inject.Provider {
    /**
     * Selects what get() builds. 0 builds the account details view model, and any other value
     * builds the product repository.
     */
    public final int switching_field;
    /**
     * The names fit the view model case; for a non-zero switching_field these same fields supply
     * the repository inputs listed in get().
     */
    public final javax.inject.Provider supportNotificationServiceProvider;
    public final javax.inject.Provider phoneNumberValidatorProvider;
    public final javax.inject.Provider vennSharedPreferencesProvider;
    public final javax.inject.Provider scheduleProviderProvider;
    public final javax.inject.Provider customerServiceProvider;
    public final javax.inject.Provider vennConfigProvider;
    public final javax.inject.Provider shopifyForgotPasswordServiceProvider;
    /**
     * Providers are only stored here; none is called until get(), and each get() asks every
     * provider again.
     */
    public AccountDetailsViewModelFactory(javax.inject.Provider vennSharedPreferencesProvider,
                                          javax.inject.Provider vennConfigProvider, javax.inject.Provider phoneNumberValidatorProvider,
                                          javax.inject.Provider supportNotificationServiceProvider, javax.inject.Provider customerServiceProvider,
                                          javax.inject.Provider shopifyForgotPasswordServiceProvider,
                                          javax.inject.Provider scheduleProviderProvider, int switchingField) {
        super();
        this.switching_field = switchingField;
        // Both branches store the seven providers in the same fields, so switchingField affects
        // only what get() builds.
        if (switchingField != 1) {
            this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
            this.vennConfigProvider = vennConfigProvider;
            this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
            this.supportNotificationServiceProvider = supportNotificationServiceProvider;
            this.customerServiceProvider = customerServiceProvider;
            this.shopifyForgotPasswordServiceProvider = shopifyForgotPasswordServiceProvider;
            this.scheduleProviderProvider = scheduleProviderProvider;
            return;
        }
        this.vennSharedPreferencesProvider = vennSharedPreferencesProvider;
        this.vennConfigProvider = vennConfigProvider;
        this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
        this.supportNotificationServiceProvider = supportNotificationServiceProvider;
        this.customerServiceProvider = customerServiceProvider;
        this.shopifyForgotPasswordServiceProvider = shopifyForgotPasswordServiceProvider;
        this.scheduleProviderProvider = scheduleProviderProvider;
    }

    @Override
    public Object get() {
        // A non-zero value reuses the slots, in order, for the filter repository, product endpoint,
        // schedulers, config, preferences, suggestion cache and suggestion source. Each slot's provider
        // must yield that type, or the cast fails.
        if (this.switching_field != 0) {
            FilterRepository apiService = (FilterRepository) vennSharedPreferencesProvider.get();
            ProductEndpoint configCache = (ProductEndpoint) vennConfigProvider.get();
            SchedulerProvider schedulerProvider = (SchedulerProvider) phoneNumberValidatorProvider.get();
            AppConfig vennConfig = (AppConfig) supportNotificationServiceProvider.get();
            AppSharedPreferences sharedPreferences = (AppSharedPreferences) customerServiceProvider.get();
            SuggestionCache storeClient = (SuggestionCache) shopifyForgotPasswordServiceProvider.get();
            SuggestionSource storeSettings = (SuggestionSource) scheduleProviderProvider.get();
            // The repository gets the seven values in slot order, so the order of providers at the
            // constructor decides which argument each becomes.
            return new ProductRepository2(apiService, configCache, schedulerProvider, vennConfig, sharedPreferences,
                    storeClient, storeSettings);
        }
        // For switching_field 0, each provider is read once, in slot order, and cast to the view
        // model argument at that position; a provider of the wrong type fails here with
        // ClassCastException.
        AppSharedPreferences vennSharedPreferences = (AppSharedPreferences) vennSharedPreferencesProvider.get();
        AppConfig vennConfig = (AppConfig) vennConfigProvider.get();
        PhoneNumberFormatter phoneNumberValidator = (PhoneNumberFormatter) phoneNumberValidatorProvider.get();
        IntercomRegistrar supportNotificationService = (IntercomRegistrar) supportNotificationServiceProvider.get();
        CustomerAccountService customerService = (CustomerAccountService) customerServiceProvider.get();
        ShopifyForgotPasswordService shopifyForgotPasswordService =
                (ShopifyForgotPasswordService) shopifyForgotPasswordServiceProvider.get();
        SchedulerProvider scheduleProvider = (SchedulerProvider) scheduleProviderProvider.get();
        // A new view model is made on each call, so its constructor, which reads the stored
        // customer and seeds the state, runs again every time.
        return new AccountDetailsViewModel(vennSharedPreferences, vennConfig, phoneNumberValidator,
                supportNotificationService, customerService, shopifyForgotPasswordService, scheduleProvider);
    }
}
