/*
 * Turns an optional Facebook token into a login chain that ends with one Unit per successful
 * login.
 */
package app.account;

import java.util.Optional;

import com.dorravex.android.network.MultipassResponse;
import com.dorravex.android.network.MultipassTokenDescription;

import app.shopify.ShopifyApiClient;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.Unit;

public final class FacebookLoginMapper implements Function<Optional<String>, Observable<Unit>> {
    public final ShopifyLoginUseCase loginUseCase;

    public FacebookLoginMapper(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    @Override
    public final Observable<Unit> apply(Optional<String> optional) {
        Observable observable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optional, "it");
        // An absent token yields an empty observable that completes without emitting, so no calls
        // are made and no preferences are written.
        if (optional.isPresent()) {
            ShopifyLoginUseCase loginUseCase = this.loginUseCase;
            String str = optional.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "it.get()");
            ShopifyApiClient vennEndpoint = loginUseCase.vennEndpoint;
            // The token is sent to the multipass endpoint tagged with the provider name FACEBOOK,
            // along with the API key and store id taken from their providers at this moment.
            MultipassTokenDescription description = new MultipassTokenDescription(str, "FACEBOOK");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "multipassTokenDescription");
            Observable<MultipassResponse> responses = vennEndpoint.api.multipassLogin(vennEndpoint.apiKeyProvider.get(), vennEndpoint.storeIdProvider.get(), description).toObservable();
            // The steps run in order: store the returned email, exchange the multipass token for
            // an access token, save that token, fetch the customer, save the emitted customer id,
            // then reduce it to Unit; an error at any step skips all later saves.
            observable = responses.doOnNext(new MultipassResponseConsumer(loginUseCase)).flatMap(new MultipassTokenMapper(loginUseCase)).doOnNext(new AccessTokenSaver(loginUseCase)).flatMap(new CustomerFetcher(loginUseCase)).doOnNext(new CustomerIdSaver(loginUseCase)).map(UnitMapper.INSTANCE);
        } else {
            observable = ObservableEmpty.INSTANCE;
        }
        return observable;
    }
}
