/*
 * Creates AccountViewModel instances by resolving each dependency from its provider at call time
 * and passing them to the constructor.
 */
package app.account.details.state;

import app.account.LoyaltyUrlBuilder;
import app.di.ResourceStrings;
import app.di.SessionCleaner;
import app.settings.AppConfig;

import javax.inject.Provider;

public final class AccountViewModelFactory implements Provider<AccountViewModel> {
    /**
     * Provider of the config and preferences bundle. The view model also receives AppConfig
     * separately, through vennConfigProvider.
     */
    public final Provider<AccountScreenSources> stateMapperProvider;
    public final Provider<AppConfig> vennConfigProvider;
    public final Provider<ResourceStrings> appConstantsProvider;
    public final Provider<LoyaltyUrlBuilder> loyaltyLionRequestFactoryProvider;
    public final Provider<SessionCleaner> cachedDataClearerProvider;

    @Override
    public AccountViewModel get() {
        // Every get() asks each provider again and returns a new view model, so nothing is cached
        // here. Any sharing of dependencies comes from the providers themselves.
        AccountScreenSources stateMapper = stateMapperProvider.get();
        AppConfig vennConfig = vennConfigProvider.get();
        ResourceStrings appConstants = appConstantsProvider.get();
        LoyaltyUrlBuilder loyaltyLionRequestFactory = loyaltyLionRequestFactoryProvider.get();
        SessionCleaner cachedDataClearer = cachedDataClearerProvider.get();
        return new AccountViewModel(stateMapper, vennConfig, appConstants, loyaltyLionRequestFactory,
                cachedDataClearer);
    }

    /**
     * Only stores the providers; none is resolved until get() is called, so constructing the
     * factory creates no dependency.
     */
    public AccountViewModelFactory(Provider<AccountScreenSources> stateMapperProvider,
            Provider<AppConfig> vennConfigProvider, Provider<ResourceStrings> appConstantsProvider,
            Provider<LoyaltyUrlBuilder> loyaltyLionRequestFactoryProvider,
            Provider<SessionCleaner> cachedDataClearerProvider) {
        this.stateMapperProvider = stateMapperProvider;
        this.vennConfigProvider = vennConfigProvider;
        this.appConstantsProvider = appConstantsProvider;
        this.loyaltyLionRequestFactoryProvider = loyaltyLionRequestFactoryProvider;
        this.cachedDataClearerProvider = cachedDataClearerProvider;
    }
}
