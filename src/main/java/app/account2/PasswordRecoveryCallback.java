/*
 * Passes the outcome of the password-recovery mutation to a Flowable emitter. Success emits a
 * single Unit. Failure becomes a RuntimeException carrying the error message, sent through
 * tryOnError with the global RxJava error hook as fallback.
 */
package app.account2;

import com.shopify.buy3.GraphCallResult;

import io.reactivex.FlowableEmitter;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordRecoveryCallback extends Lambda implements Function1 {
    public final FlowableEmitter<Unit> emitter;

    public PasswordRecoveryCallback(FlowableEmitter<Unit> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object result) {
        GraphCallResult it = (GraphCallResult) result;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof GraphCallResult.Success) {
            // The response body is not read here, and the stream is not completed after this
            // value.
            this.emitter.onNext(Unit.INSTANCE);
        } else if (it instanceof GraphCallResult.Failure) {
            FlowableEmitter<Unit> emitter = this.emitter;
            RuntimeException e = new RuntimeException(Intrinsics.stringPlus("forgot password graph call result was a failure: ", ((GraphCallResult.Failure) it).getError().getMessage()));
            // When the downstream is disposed, tryOnError returns false and the error goes to
            // RxJavaPlugins.onError.
            if (!emitter.tryOnError(e)) {
                RxJavaPlugins.onError(e);
            }
        }
        return Unit.INSTANCE;
    }
}
