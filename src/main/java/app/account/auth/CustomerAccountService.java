/*
 * Loads and registers the signed-in customer through the shop API client, keeping a local copy in
 * preferences. fetchCustomer is the shared path: each record it emits is written to preferences
 * along with its business registration. Then a Unit is pushed through customerSubject, so
 * listeners learn that the stored customer changed. registerCustomer sends the basic details and
 * then runs fetchCustomer, so a successful registration also leaves the fresh record saved.
 */
package app.account.auth;

import com.dorravex.android.network.BasicCustomerDetailsRequest;
import com.dorravex.model.Customer;

import java.util.Objects;

import app.shopify.ShopifyApiClient;
import app.settings.AppSharedPreferences;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerAccountService {
    public final ShopifyApiClient apiEndpoint;
    public final AppSharedPreferences preferences;
    /**
     * Relay with no stored value: only subscribers present when a customer is saved receive the
     * signal.
     */
    public final com.jakewharton.rxrelay2.PublishRelay<Unit> customerSubject;

    public CustomerAccountService(ShopifyApiClient apiEndpoint, AppSharedPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(apiEndpoint, "apiEndpoint");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.apiEndpoint = apiEndpoint;
        this.preferences = appPreferences;
        this.customerSubject = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    public final Observable<Customer> fetchCustomer() {
        ShopifyApiClient apiEndpoint = this.apiEndpoint;
        Observable<Customer> customerObservable = apiEndpoint.service.fetchCustomer(apiEndpoint.appConstants.get(), apiEndpoint.constants.get());
        // doOnNext runs this for each emitted customer before it reaches later operators. By the
        // time a subscriber sees the record, it is already in preferences.
        Consumer saveCustomer = new Consumer() {
            @Override
            public void accept(Object o) {
                Customer customer = (Customer) o;
                Timber.d("Saving customer registration to preferences");
                CustomerAccountService.this.preferences.setCustomer(customer);
                CustomerAccountService.this.preferences.setBusinessRegistration(customer.businessRegistration);
                // Signalled last, so listeners that read preferences on this event find both the
                // customer and the business registration written.
                CustomerAccountService.this.customerSubject.accept(Unit.INSTANCE);
            }
        };
        return customerObservable.doOnNext(saveCustomer);
    }

    public final Observable<Unit> registerCustomer(String firstName, String lastName, String phoneNumber, String email) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        ShopifyApiClient shopifyApiClient = this.apiEndpoint;
        Objects.requireNonNull(shopifyApiClient);
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(email, "email");
        // The registration response is only a signal. flatMap swaps it for a fetch of the full
        // record, which RegisterCustomerMapper then reduces to Unit for callers.
        Observable registered = shopifyApiClient.service.registerCustomer(shopifyApiClient.appConstants.get(), shopifyApiClient.constants.get(), new BasicCustomerDetailsRequest(firstName, lastName, phoneNumber, email)).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                return CustomerAccountService.this.fetchCustomer();
            }
        }).map(RegisterCustomerMapper.INSTANCE);
        return registered;
    }
}
