package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.apollographql.apollo.ApolloClient;
import com.dorravex.android.application.MainApplication;

import java.util.Map;

import javax.inject.Provider;

import app.account.auth.IntercomRegistrar;
import app.account2.ShopifyAuthService;
import app.account2.ShopifyForgotPasswordService;
import app.account2.ShopifyMultipassLoginService;
import app.blog.ui.BlogDataSource;
import app.brands.model.LetterIndexer;
import app.homepage.HomepageRouter;
import app.homepage.Typefaces;
import app.outfit.picker.ProductHolder;
import app.outfit.picker.VariationSelector;
import app.saved.ProductIdStore;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;
import app.shopify.ShopifyApiClient;
import app.storage.LocaleStore;
import app.storage.ShopifyStore;
import app.tagcache.InstagramPostRepository;
import app.tagcache.TagsRepository;
import app.util.rx.PhoneNumberFormatter;
import app.util.rx.ViewModelFactory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

// Builds the dependency selected by switchId from one provider.
public final class DataFactory implements Provider {
    /**
     * switchId alone decides which object get() builds: 0 AdjustInitialiser, 1 ResourceStrings,
     * 2 ReleaseValues, 3 InfoConfigHolder, 4 LocaleStore, 5 ShopifyStore, 6
     * ShopifyForgotPasswordService, 7 ShopifyAuthService, 8 ShopifyMultipassLoginService, 9
     * HomepageRouter, 10 Typefaces, 11 BlogDataSource, 12 LetterIndexer, 13 TagsRepository, 14
     * InstagramPostRepository, 15 IntercomRegistrar, 16 VariationSelector, 17
     * PhoneNumberFormatter, 18 ViewModelFactory, any other id ProductIdStore.
     */
    public final int switchId;
    /**
     * Supplies the one constructor argument of the chosen id, so its type depends on switchId.
     */
    public final Provider provider;

    public DataFactory(Provider provider, int switchId) {
        this.switchId = switchId;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call asks the provider again and constructs a new object, so nothing is cached at
        // this level.
        switch (this.switchId) {
            case 0:
                return new AdjustInitialiser((MainApplication) this.provider.get());
            case 1:
                return new ResourceStrings((Context) this.provider.get());
            case 2:
                return new ReleaseValues((AppConfig) this.provider.get());
            case 3:
                return new InfoConfigHolder((InfoConfigFileCache) this.provider.get());
            case 4:
                return new LocaleStore((Context) this.provider.get());
            case 5:
                return new ShopifyStore((Context) this.provider.get());
            case 6:
                return new ShopifyForgotPasswordService((ApiClientFactory) this.provider.get());
            case 7:
                return new ShopifyAuthService((ApiClientFactory) this.provider.get());
            case 8:
                return new ShopifyMultipassLoginService((ApiClientFactory) this.provider.get());
            case 9:
                return new HomepageRouter((AppConfig) this.provider.get());
            case 10:
                return new Typefaces((Context) this.provider.get());
            case 11:
                return new BlogDataSource((ShopifyApiClient) this.provider.get());
            case 12:
                return new LetterIndexer((AppConfig) this.provider.get());
            case 13: {
                // The provider is wrapped rather than called, so the Apollo client is built on the
                // first Lazy.get() and reused after that.
                Lazy<ApolloClient> lazy = DoubleCheck.lazy((Provider<ApolloClient>) this.provider);
                return new TagsRepository(lazy);
            }
            case 14:
                return new InstagramPostRepository((ShopifyApiClient) this.provider.get());
            case 15:
                return new IntercomRegistrar((AppSharedPreferences) this.provider.get());
            case 16:
                return new VariationSelector((ProductHolder) this.provider.get());
            case 17:
                return new PhoneNumberFormatter((StoreLocaleManager) this.provider.get());
            case 18:
                return new ViewModelFactory((Map<Class<? extends ViewModel>, Provider<ViewModel>>) this.provider.get());
            default:
                return new ProductIdStore((AppSharedPreferences) this.provider.get());
        }
    }
}
