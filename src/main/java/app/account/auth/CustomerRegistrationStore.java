/*
 * Holds the customer registration as it is filled in across the sign-up screens and turns it into
 * API calls. Every change through updateRegistration swaps in a new value and pushes a Unit on
 * registrationSubject, so screens can refresh. The create and register flows read the registration
 * when they are called, so later edits do not change a request already built. Each registration
 * response is saved to preferences by SaveCustomerHandler before it reaches the caller.
 */
package app.account.auth;

import com.dorravex.android.network.CustomerRegistration;
import com.dorravex.android.network.CustomerRegistrationRequest;
import com.dorravex.model.BusinessRegistration;
import com.dorravex.model.Customer;

import app.shopify.ShopifyApiClient;
import app.account2.ShopifyCreateAccountService;
import app.account.ShopifyLoginUseCase;
import app.settings.AppSharedPreferences;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerRegistrationStore {
    public final ShopifyApiClient apiEndpoint;
    public final ShopifyCreateAccountService shopifyCreateAccountService;
    public final ShopifyLoginUseCase loginService;
    public final AppSharedPreferences preferences;
    public CustomerRegistration customerRegistration;
    /**
     * Relay with no stored value, so a screen that subscribes late misses earlier updates and must
     * read getCustomerRegistration itself.
     */
    public final com.jakewharton.rxrelay2.PublishRelay<Unit> registrationSubject;

    public CustomerRegistrationStore(ShopifyApiClient apiEndpoint, ShopifyCreateAccountService shopifyCreateAccountService, ShopifyLoginUseCase loginService, AppSharedPreferences appPreferences) {
        Intrinsics.checkNotNullParameter(apiEndpoint, "apiEndpoint");
        Intrinsics.checkNotNullParameter(shopifyCreateAccountService, "shopifyCreateAccountService");
        Intrinsics.checkNotNullParameter(loginService, "loginService");
        Intrinsics.checkNotNullParameter(appPreferences, "appPreferences");
        this.apiEndpoint = apiEndpoint;
        this.shopifyCreateAccountService = shopifyCreateAccountService;
        this.loginService = loginService;
        this.preferences = appPreferences;
        // Starts as empty strings, two blank addresses and no business registration, so reads
        // before the first update see a blank registration rather than null.
        this.customerRegistration = new CustomerRegistration("", "", "", "", "", new com.dorravex.model.Address(), new com.dorravex.model.Address(), null);
        this.registrationSubject = com.jakewharton.rxrelay2.PublishRelay.create();
    }

    public final void updateRegistration(CustomerRegistration customerRegistration) {
        this.customerRegistration = customerRegistration;
        this.registrationSubject.accept(Unit.INSTANCE);
        // The registration holds the password, so only the event is logged
        Timber.d("Updated customer registration", new Object[0]);
    }

    /**
     * Creates the shop account, then signs in with the same email and password and registers the
     * customer with the platform, whose record is saved locally.
     */
    public final Observable<Unit> createShopifyAccount(String emailAddress, String password, String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        Intrinsics.checkNotNullParameter(password, "password");
        // Captured now, so the login and registration that follow use this snapshot even if the
        // screens update the store while sign-up is in flight. The sign-in step reads its email
        // and password from this snapshot rather than from the arguments.
        CustomerRegistration registration = this.customerRegistration;
        // Each step starts only after the previous one emits. An error at any step ends the chain,
        // so a failed login means no registration request is sent.
        return this.shopifyCreateAccountService.signUp(emailAddress, password, firstName, lastName)
                .flatMap(new ShopifyLoginMapper(this, registration))
                .flatMap(unit -> register(registration))
                .map(RegisterCustomerMapper.INSTANCE);
    }

    /**
     * Registers the customer as it stands now, business details included, and saves the
     * business registration locally.
     */
    public final Observable<Unit> registerAccount() {
        // Snapshot taken before the request, so the business registration saved afterwards is the
        // one that was sent.
        CustomerRegistration registration = this.customerRegistration;
        return register(registration)
                .doOnNext(new SaveBusinessHandler(this, registration.getBusinessRegistration()))
                .map(CustomerToUnitMapper.INSTANCE);
    }

    public final CustomerRegistration getCustomerRegistration() {
        return this.customerRegistration;
    }

    /**
     * Replaces the business part of the registration with what update makes of it (an empty
     * business registration when there is none yet).
     */
    public final void updateBusinessRegistration(Function1<BusinessRegistration, BusinessRegistration> update) {
        CustomerRegistration r = this.customerRegistration;
        BusinessRegistration business = r.getBusinessRegistration();
        if (business == null) {
            business = new BusinessRegistration();
        }
        // Every other field is copied unchanged, and going through updateRegistration means
        // subscribers are told of the change.
        updateRegistration(new CustomerRegistration(r.getEmailAddress(), r.getPassword(), r.getFirstName(), r.getLastName(),
                r.getPhoneNumber(), r.getBillingAddress(), r.getShippingAddress(), update.invoke(business)));
    }

    /**
     * Shared by both flows. The save in doOnNext happens before the customer reaches either flow's
     * next operator, so the record is stored even though callers only receive Unit.
     */
    private Observable<Customer> register(CustomerRegistration registration) {
        Timber.d("Registering customer");
        return this.apiEndpoint.service.registerCustomer(this.apiEndpoint.appConstants.getAuthToken(), this.apiEndpoint.constants.getStoreKey(),
                new CustomerRegistrationRequest(registration))
                .doOnNext(new SaveCustomerHandler(this));
    }
}
