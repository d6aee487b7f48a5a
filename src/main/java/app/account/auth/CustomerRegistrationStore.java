package app.account.auth;

import com.dorravex.android.network.CustomerRegistration;

import app.shopify.ShopifyApiClient;
import app.platform.android.shopify.ShopifyCreateAccountService;
import app.account.ShopifyLoginUseCase;
import app.platform.core.AppPreferences;
import e0.Unit;
import timber.log.Timber;
import z.f.x0.f0.d.Intrinsics;

/**
 * Holds the in-progress customer registration, along with the services used to create the account,
 * log in and save preferences.
 */
public final class CustomerRegistrationStore {
    public final ShopifyApiClient apiEndpoint;
    public final ShopifyCreateAccountService shopifyCreateAccountService;
    public final ShopifyLoginUseCase loginService;
    public final AppPreferences preferences;
    public CustomerRegistration customerRegistration;
    public final z.k.b.c<Unit> registrationSubject;

    public CustomerRegistrationStore(ShopifyApiClient apiEndpoint, ShopifyCreateAccountService shopifyCreateAccountService, ShopifyLoginUseCase loginService, AppPreferences appPreferences) {
        Intrinsics.k(apiEndpoint, "apiEndpoint");
        Intrinsics.k(shopifyCreateAccountService, "shopifyCreateAccountService");
        Intrinsics.k(loginService, "loginService");
        Intrinsics.k(appPreferences, "appPreferences");
        this.apiEndpoint = apiEndpoint;
        this.shopifyCreateAccountService = shopifyCreateAccountService;
        this.loginService = loginService;
        this.preferences = appPreferences;
        // Starts with a registration whose eight string fields are all null, so a value exists
        // before the first update.
        this.customerRegistration = new CustomerRegistration((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 255, null);
        this.registrationSubject = new z.k.b.c<>();
    }

    public final void updateRegistration(CustomerRegistration customerRegistration) {
        this.customerRegistration = customerRegistration;
        // The field is assigned before Unit is passed to registrationSubject, so code reacting to
        // it reads the new registration.
        this.registrationSubject.a(Unit.a);
        // The registration holds the password, so only the event is logged
        Timber.c.a("Updated customer registration", new Object[0]);
    }
}
