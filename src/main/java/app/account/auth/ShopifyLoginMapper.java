/*
 * Second step of account creation: once the account exists, it signs in with the email and
 * password from the registration snapshot given at construction. flatMap merges the returned login
 * observable into the chain.
 */
package app.account.auth;

import com.dorravex.android.network.CustomerRegistration;

import app.account.ShopifyLoginUseCase;
import io.reactivex.functions.Function;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ShopifyLoginMapper implements Function {
    public final CustomerRegistrationStore registration;
    public final CustomerRegistration customerRegistration;

    @Override
    public Object apply(Object o) {
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        Timber.d("Doing shopify log in");
        ShopifyLoginUseCase loginUseCase = this.registration.loginService;
        CustomerRegistration customerRegistration = this.customerRegistration;
        // Reads the snapshot, not the store's current registration, so edits made during sign-up
        // do not change which credentials are used.
        return loginUseCase.login(customerRegistration.getEmailAddress(), customerRegistration.getPassword());
    }

    public ShopifyLoginMapper(CustomerRegistrationStore customerRegistrationStore, CustomerRegistration customerRegistration) {
        this.registration = customerRegistrationStore;
        this.customerRegistration = customerRegistration;
    }
}
