/*
 * Fetches the signed-in customer's id from the Storefront GraphQL API as an RxJava Observable.
 * Each subscription reads the stored customer access token, builds a query selecting only the
 * customer id, and enqueues it on a client from the factory. CustomerIdCallback then emits the id
 * or an error. fetchCustomer is a second name for the same call.
 */
package app.account2;

import java.util.Objects;

import app.di.ApiClientFactory;

import app.storage.ShopifyStore;

import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import kotlin.jvm.internal.Intrinsics;

public final class ShopifyCustomerService {
    /**
     * Source of the customer access token, read again on every subscription.
     */
    public final ShopifyStore sharedPreferences;
    public final ApiClientFactory graphClientFactory;

    public ShopifyCustomerService(ShopifyStore shopifySharedPreferences, ApiClientFactory shopifyGraphClientFactory) {
        Intrinsics.checkNotNullParameter(shopifySharedPreferences, "shopifySharedPreferences");
        Intrinsics.checkNotNullParameter(shopifyGraphClientFactory, "shopifyGraphClientFactory");

        this.sharedPreferences = shopifySharedPreferences;
        this.graphClientFactory = shopifyGraphClientFactory;
    }

    /**
     * The stream is cold: nothing is sent until subscription, and each subscriber triggers its own
     * network request.
     */
    public final Observable<String> getCustomerId() {
        FlowableOnSubscribe<String> source = new FlowableOnSubscribe<String>() {
            @Override
            public final void subscribe(FlowableEmitter<String> emitter) {
                ShopifyCustomerService shopifyCustomerService = ShopifyCustomerService.this;
                // The builder opens with '{' and QueryRootQuery appends its fields into it; the
                // matching '}' must be appended before the query is passed to queryGraph.
                StringBuilder builder = new StringBuilder("{");
                Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(builder);
                query.customer(shopifyCustomerService.sharedPreferences.getCustomerShopifyAccessToken(), CustomerIdSelection.INSTANCE);
                builder.append('}');
                QueryGraphCall call = ShopifyCustomerService.this.graphClientFactory.getClient().queryGraph(query);
                CustomerIdCallback callback = new CustomerIdCallback(emitter);
                // enqueue returns at once; the callback later emits on the emitter captured here.
                call.enqueue(callback);
            }
        };
        // LATEST keeps only the newest undelivered value if the consumer lags.
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        int i = Flowable.bufferSize();
        Objects.requireNonNull(strategy, "mode is null");
        FlowableCreate<String> flowable = new FlowableCreate<>(source, strategy);
        // Adapts the Flowable to an Observable, which has no backpressure past this point.
        return new ObservableFromPublisher<>(flowable);
    }

    /** getCustomerId under the name the login steps call it by. */
    public final Observable<String> fetchCustomer() {
        return getCustomerId();
    }
}
