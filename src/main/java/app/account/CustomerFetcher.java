/*
 * Ignores the incoming token string and loads the customer through the Shopify customer service,
 * passing on the string it emits.
 */
package app.account;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class CustomerFetcher implements Function<String, Observable<String>> {
    public final ShopifyLoginUseCase loginUseCase;

    public CustomerFetcher(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    @Override
    public final Observable<String> apply(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // The input was checked only for null and plays no other part in the request.
        return this.loginUseCase.shopifyCustomerService.fetchCustomer();
    }
}
