/*
 * Exchanges a multipass token from the login response for a Shopify access token stream.
 */
package app.account;

import com.dorravex.android.network.MultipassResponse;

import java.util.Objects;

import app.account2.MultipassLogin;
import app.account2.ShopifyMultipassLoginService;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

public final class MultipassTokenMapper implements Function<MultipassResponse, Observable<String>> {
    public final ShopifyLoginUseCase loginUseCase;

    public MultipassTokenMapper(ShopifyLoginUseCase shopifyLoginUseCase) {
        this.loginUseCase = shopifyLoginUseCase;
    }

    // Logs in with the multipass token; only the latest emitted value is kept under backpressure.
    @Override
    public final Observable<String> apply(MultipassResponse multipassResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multipassResponse, "it");
        // A fresh MultipassLogin is built for each response, so each response gets its own login
        // call.
        ShopifyMultipassLoginService loginService = this.loginUseCase.multipassLoginService;
        String multipassToken = multipassResponse.multipassToken;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multipassToken, "multipassToken");
        MultipassLogin loginCall = new MultipassLogin(loginService, multipassToken);
        BackpressureStrategy mode = BackpressureStrategy.LATEST;
        Objects.requireNonNull(mode, "mode is null");
        // FlowableCreate invokes loginCall once per subscriber, so nothing runs until the chain
        // subscribes, and a second subscription starts a second login.
        FlowableCreate<String> flowable = new FlowableCreate<>(loginCall, mode);
        // Converted back to an Observable so it can be returned from the Observable flatMap in the
        // Facebook chain.
        return new ObservableFromPublisher<>(flowable);
    }
}
