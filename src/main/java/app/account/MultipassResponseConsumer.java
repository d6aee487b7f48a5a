/*
 * Copies the email from a multipass login response into both the stored username and the customer
 * service's preferences, before the token exchange runs.
 */
package app.account;

import com.dorravex.android.network.MultipassResponse;

import io.reactivex.functions.Consumer;

public final class MultipassResponseConsumer implements Consumer<MultipassResponse> {
    public final ShopifyLoginUseCase loginUseCase;

    public MultipassResponseConsumer(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    @Override
    public final void accept(MultipassResponse multipassResponse) {
        this.loginUseCase.sharedPreferences.setUsername(multipassResponse.email);
        this.loginUseCase.customerService.preferences.setEmail(multipassResponse.email);
    }
}
