/*
 * Saves each access token string it receives into the storefront preferences under
 * "customerShopifyAccessToken", as a side-effect step in the Facebook login chain.
 */
package app.account;

import app.ui.account.StorefrontPrefsKt;
import io.reactivex.functions.Consumer;

public final class AccessTokenSaver implements Consumer<String> {
    public final ShopifyLoginUseCase loginUseCase;

    public AccessTokenSaver(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    @Override
    public final void accept(String str) {
        // Each call overwrites the previously stored token.
        StorefrontPrefsKt.putString(this.loginUseCase.sharedPreferences.shopifyPrefs, "customerShopifyAccessToken", str);
    }
}
