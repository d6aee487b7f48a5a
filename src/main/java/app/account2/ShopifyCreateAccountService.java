package app.account2;

import com.dorravex.android.network.NewCustomerRequest;

import java.util.Objects;

import app.di.ApiClientFactory;
import app.shopify.ShopifyApiClient;
import app.storage.ShopifyStore;

public final class ShopifyCreateAccountService {
    public final ApiClientFactory factory;
    public final ShopifyApiClient platformEndpoint;
    public final ShopifyStore shopifySharedPreferences;

    /**
     * Creates the customer, then stores the id and email and registers the customer with the
     * platform. Emits kotlin.Unit.INSTANCE when done.
     */
    public final io.reactivex.Observable<kotlin.Unit> signUp(String email, String password, String firstName, String lastName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstName, "firstName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lastName, "lastName");
        CustomerCreateSource source = new CustomerCreateSource(email, password, firstName, lastName, this);
        c0.d.a mode = c0.d.a.LATEST;
        Objects.requireNonNull(mode, "mode is null");
        c0.d.w.e.a.b createFlowable = new c0.d.w.e.a.b<>(source, mode);
        return new c0.d.w.e.c.o<>(createFlowable).o(new io.reactivex.functions.Function() {
            @Override
            public Object a(Object value) {
                String s = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                io.reactivex.Observable result;
                // An empty id means the create call returned no customer. This is logged, nothing
                // is saved, and sign-up still yields kotlin.Unit.INSTANCE instead of an error.
                if (s.length() == 0) {
                    Logger.logError("Shopify did not return customer id from create customer");
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    result = new c0.d.w.e.c.u<>(unit);
                } else {
                    String customerId = z.m.a.a.a.b.a(s);
                    timber.log.Timber.d(w.g.e.s.t.a("Saving new customer ", customerId, " to the preferences and platform"));
                    // The id and email are written before the platform call, so they stay stored
                    // even when that call keeps failing.
                    z.m.a.a.a.b.g(shopifySharedPreferences.sharedPreferences, "customerId", customerId);
                    shopifySharedPreferences.setEmail(email);
                    ShopifyApiClient endpoint = platformEndpoint;
                    String first = firstName;
                    String last = lastName;
                    Objects.requireNonNull(endpoint);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "firstName");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(last, "lastName");
                    // Registers the customer on the platform, retrying up to three times and ignoring a final error
                    result = endpoint.api.createCustomer(endpoint.appIdProvider.get(), endpoint.customerIdProvider.get(), new NewCustomerRequest(first, last)).x(3L).w(ErrorSuppressor.instance);
                }
                return result;
            }
        });
    }

    /**
     * factory is not used in this class; CustomerCreateSource reads it through its repository
     * field.
     */
    public ShopifyCreateAccountService(ApiClientFactory apiClientFactory, ShopifyApiClient shopifyApiClient, ShopifyStore shopifyStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiClientFactory, "shopifyGraphClientFactory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyApiClient, "platformEndpoint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyStore, "shopifySharedPreferences");
        this.factory = apiClientFactory;
        this.platformEndpoint = shopifyApiClient;
        this.shopifySharedPreferences = shopifyStore;
    }
}
