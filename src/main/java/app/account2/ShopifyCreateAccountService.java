/*
 * Runs customer sign-up as an Observable. CustomerCreateSource sends the customerCreate mutation
 * and emits the new id; signUp's flatMap then stores the extracted id and the email in the Shopify
 * preferences and calls the platform's createCustomer endpoint. Nothing runs until the Observable
 * is subscribed, and each subscription repeats the whole sequence. The create step emits at most
 * one id and never completes, so the returned Observable does not complete through it.
 */
package app.account2;

import com.dorravex.android.network.NewCustomerRequest;

import java.util.Objects;

import app.di.ApiClientFactory;
import app.shopify.ShopifyApiClient;
import app.storage.ShopifyStore;
import app.ui.account.StorefrontPrefsKt;
import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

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
        BackpressureStrategy mode = BackpressureStrategy.LATEST;
        Objects.requireNonNull(mode, "mode is null");
        // LATEST keeps only the newest unrequested item, which makes no difference with a single
        // emission; the Flowable is turned back into an Observable so flatMap can be used.
        FlowableCreate<String> createFlowable = new FlowableCreate<>(source, mode);
        return new ObservableFromPublisher<>(createFlowable).flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                String s = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "it");
                io.reactivex.Observable result;
                // An empty id means the create call returned no customer. This is logged, nothing
                // is saved, and sign-up still yields kotlin.Unit.INSTANCE instead of an error.
                if (s.length() == 0) {
                    Logger.logError("Shopify did not return customer id from create customer");
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    result = io.reactivex.Observable.just(unit);
                } else {
                    // The raw id from the response goes through extractStorefrontId, so the value
                    // stored under "customerId" is the extracted form, not the raw string.
                    String customerId = StorefrontPrefsKt.extractStorefrontId(s);
                    timber.log.Timber.d("Saving new customer " + customerId + " to the preferences and platform");
                    // The id is saved before the platform call, so it stays saved even if that
                    // call later fails and its error is suppressed.
                    StorefrontPrefsKt.putString(shopifySharedPreferences.shopifyPrefs, "customerId", customerId);
                    shopifySharedPreferences.setUsername(email);
                    // The app id and customer id providers are queried only here, after the
                    // customer id has been saved to preferences.
                    ShopifyApiClient endpoint = platformEndpoint;
                    String first = firstName;
                    String last = lastName;
                    Objects.requireNonNull(endpoint);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "firstName");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(last, "lastName");
                    // Registers the customer on the platform, retrying up to three times and ignoring a final error
                    result = endpoint.api.createCustomer(endpoint.appIdProvider.get(), endpoint.customerIdProvider.get(), new NewCustomerRequest(first, last)).retry(3L).onErrorReturn(ErrorSuppressor.instance);
                }
                // Both branches yield an Observable of kotlin.Unit, so to the subscriber an empty
                // id and a suppressed platform failure look the same as a full success.
                return result;
            }
        });
    }

    /**
     * The Kotlin null checks throw NullPointerException for any null collaborator.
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
