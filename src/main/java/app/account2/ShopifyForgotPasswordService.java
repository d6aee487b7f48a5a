/*
 * Sends the Storefront customerRecover mutation for an email address and exposes the outcome as an
 * RxJava Observable that emits Unit on success. On each subscription the mutation text is built
 * into a StringBuilder and sent with a client from the factory. PasswordRecoveryCallback handles
 * the result.
 */
package app.account2;

import java.util.Objects;

import app.di.ApiClientFactory;

import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.Storefront;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShopifyForgotPasswordService {
    public final ApiClientFactory graphClientFactory;

    public ShopifyForgotPasswordService(ApiClientFactory shopifyGraphClientFactory) {
        Intrinsics.checkNotNullParameter(shopifyGraphClientFactory, "shopifyGraphClientFactory");
        this.graphClientFactory = shopifyGraphClientFactory;
    }

    /**
     * The email null check runs when this method is called, but the request is only sent once the
     * returned Observable is subscribed, and again for each further subscriber.
     */
    public final Observable<Unit> recoverPassword(String email) {
        Intrinsics.checkNotNullParameter(email, "email");

        FlowableOnSubscribe<Unit> source = new FlowableOnSubscribe<Unit>() {
            @Override
            public final void subscribe(FlowableEmitter<Unit> emitter) {
                String str = email;
                // Opens the mutation text; MutationQuery appends the customerRecover selection
                // into this same builder.
                StringBuilder builder = new StringBuilder("mutation{");
                Storefront.MutationQuery mutation = new Storefront.MutationQuery(builder);
                // Selects the field and message of each user error returned by customerRecover.
                mutation.customerRecover(str, recover -> recover.userErrors(errors -> errors.field().message()));
                // This closing brace ends the mutation opened above.
                builder.append('}');

                // The mutation is sent only after the closing brace is in the builder.
                MutationGraphCall call = ShopifyForgotPasswordService.this.graphClientFactory.getClient().mutateGraph(mutation);
                PasswordRecoveryCallback callback = new PasswordRecoveryCallback(emitter);
                call.enqueue(callback);
            }
        };
        // LATEST keeps only the newest pending value when the subscriber lags.
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        int i = Flowable.bufferSize();
        Objects.requireNonNull(strategy, "mode is null");
        FlowableCreate<Unit> flowable = new FlowableCreate<>(source, strategy);
        return new ObservableFromPublisher<>(flowable);
    }
}
