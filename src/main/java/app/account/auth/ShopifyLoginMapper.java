package app.account.auth;

import com.dorravex.android.network.CustomerRegistration;

import app.account.ShopifyLoginUseCase;
import c0.d.v.Function;
import e0.Unit;
import timber.log.Timber;
import z.f.x0.f0.d.Intrinsics;

/**
 * After the previous step emits Unit, logs in to Shopify. It uses the email and password from the
 * CustomerRegistration captured at construction, not the store's current registration.
 */
public final class ShopifyLoginMapper implements Function {
    public final CustomerRegistrationStore registration;
    public final CustomerRegistration customerRegistration;

    @Override
    public Object apply(Object o) {
        Intrinsics.k((Unit) o, "it");
        Timber.c("Doing shopify log in");
        ShopifyLoginUseCase loginUseCase = this.registration.loginService;
        CustomerRegistration customerRegistration = this.customerRegistration;
        return loginUseCase.login(customerRegistration.emailAddress, customerRegistration.password);
    }

    public ShopifyLoginMapper(CustomerRegistrationStore customerRegistrationStore, CustomerRegistration customerRegistration) {
        this.registration = customerRegistrationStore;
        this.customerRegistration = customerRegistration;
    }
}
