package app.account.auth;

import com.dorravex.android.network.BasicCustomerDetailsRequest;
import com.dorravex.model.Customer;

import java.util.Objects;

import app.shopify.ShopifyApiClient;
import app.platform.core.AppPreferences;
import c0.d.Observable;
import c0.d.v.Action;
import c0.d.v.Consumer;
import c0.d.v.Function;
import c0.d.w.b.Functions;
import e0.Unit;
import timber.log.Timber;
import z.f.x0.f0.d.Intrinsics;

/**
 * Fetches and registers the customer through the Shopify API client, and copies each fetched
 * customer into app preferences.
 */
public final class CustomerAccountService {
    public final ShopifyApiClient apiEndpoint;
    public final AppPreferences preferences;
    public final z.k.b.c<Unit> customerSubject;

    public CustomerAccountService(ShopifyApiClient apiEndpoint, AppPreferences appPreferences) {
        Intrinsics.k(apiEndpoint, "apiEndpoint");
        Intrinsics.k(appPreferences, "appPreferences");
        this.apiEndpoint = apiEndpoint;
        this.preferences = appPreferences;
        this.customerSubject = new z.k.b.c<>();
    }

    /**
     * Every Customer from this stream passes through saveCustomer. So any caller, including
     * registerCustomer, also refreshes the stored customer.
     */
    public final Observable<Customer> fetchCustomer() {
        ShopifyApiClient apiEndpoint = this.apiEndpoint;
        Observable<Customer> customerObservable = apiEndpoint.service.fetchCustomer(apiEndpoint.appConstants.get(), apiEndpoint.constants.get());
        Consumer saveCustomer = new Consumer() {
            @Override
            public void accept(Object o) {
                Customer customer = (Customer) o;
                Timber.c("Saving customer registration to preferences");
                // Order matters: the customer and business registration are both stored before
                // customerSubject gets Unit, so anything it triggers finds both saved values.
                CustomerAccountService.this.preferences.setCustomer(customer);
                // Replaces the stored business registration with the one on this customer, so both
                // saved values come from the same fetch.
                CustomerAccountService.this.preferences.setBusinessRegistration(customer.businessRegistration);
                CustomerAccountService.this.customerSubject.a(Unit.a);
            }
        };
        Consumer<Object> onError = Functions.d;
        Action emptyAction = Functions.c_3;
        return customerObservable.l(saveCustomer, onError, emptyAction, emptyAction);
    }

    /**
     * Registers the basic details, then fetches the full customer so preferences are refreshed.
     * The result is reduced to Unit.
     */
    public final Observable<Unit> registerCustomer(String firstName, String lastName, String phoneNumber, String email) {
        Intrinsics.k(firstName, "firstName");
        Intrinsics.k(lastName, "lastName");
        Intrinsics.k(phoneNumber, "phoneNumber");
        Intrinsics.k(email, "email");
        ShopifyApiClient shopifyApiClient = this.apiEndpoint;
        Objects.requireNonNull(shopifyApiClient);
        Intrinsics.k(firstName, "firstName");
        Intrinsics.k(lastName, "lastName");
        Intrinsics.k(phoneNumber, "phoneNumber");
        Intrinsics.k(email, "email");
        // The fetch starts from the registration request's Unit result, so it runs only after
        // registration returns.
        Observable registered = shopifyApiClient.service.registerCustomer(shopifyApiClient.appConstants.get(), shopifyApiClient.constants.get(), new BasicCustomerDetailsRequest(firstName, lastName, phoneNumber, email)).o(new Function() {
            @Override
            public Object apply(Object o) {
                Intrinsics.k((Unit) o, "it");
                return CustomerAccountService.this.fetchCustomer();
            }
        }).u(RegisterCustomerMapper.INSTANCE);
        return registered;
    }
}
