/*
 * Saves each string it receives into the storefront preferences under the key "customerId",
 * overwriting any earlier value.
 */
package app.account;

import app.ui.account.StorefrontPrefsKt;
import io.reactivex.functions.Consumer;

public final class CustomerIdSaver implements Consumer<String> {
    public final ShopifyLoginUseCase loginUseCase;

    public CustomerIdSaver(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    @Override
    public final void accept(String str) {
        StorefrontPrefsKt.putString(this.loginUseCase.sharedPreferences.shopifyPrefs, "customerId", str);
    }
}
