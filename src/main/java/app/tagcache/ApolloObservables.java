package app.tagcache;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;

/**
 * Turns an Apollo call into an Observable: each subscription enqueues its own copy of the call,
 * emits the response, completes when the call reports it is done, and cancels the call when the
 * subscriber disposes.
 */
public final class ApolloObservables {

    private ApolloObservables() {
    }

    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        return Observable.create(emitter -> {
            final ApolloCall<T> copy = call.toBuilder().build();
            emitter.setCancellable(copy::cancel);
            copy.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(response);
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    Exceptions.throwIfFatal(e);
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }
}
