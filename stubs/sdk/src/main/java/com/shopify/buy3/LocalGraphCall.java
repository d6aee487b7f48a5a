// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.function.Function;

/**
 * Answers a root query's fields from the customer accounts, at enqueue, on the caller's thread: the
 * callback has run when enqueue returns.
 */
abstract class LocalGraphCall<T extends Storefront.Data<T>> implements GraphCall<T> {
    private final GraphClient client;
    private final Map<String, Function<CustomerAccounts, Object>> answers;

    LocalGraphCall(GraphClient client, Storefront.RootQuery<?> query) {
        this.client = client;
        this.answers = query.answers;
    }

    abstract T newData();

    @Override
    public GraphCall<T> enqueue(Function1<? super GraphCallResult<T>, Unit> callback) {
        callback.invoke(execute());
        return this;
    }

    private GraphCallResult<T> execute() {
        // As the service does, a client without a shop or storefront access token is refused.
        if (isBlank(client.shopDomain) || isBlank(client.accessToken)) {
            return new GraphCallResult.Failure<>(new GraphError("Unauthorized: no shop domain or storefront access token"));
        }
        T data = newData();
        for (Map.Entry<String, Function<CustomerAccounts, Object>> answer : answers.entrySet()) {
            data.set(answer.getKey(), answer.getValue().apply(CustomerAccounts.INSTANCE));
        }
        return new GraphCallResult.Success<>(new GraphResponse<>(data));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    static final class Mutation extends LocalGraphCall<Storefront.Mutation> implements MutationGraphCall {
        Mutation(GraphClient client, Storefront.MutationQuery query) {
            super(client, query);
        }

        @Override
        Storefront.Mutation newData() {
            return new Storefront.Mutation();
        }
    }

    static final class QueryRoot extends LocalGraphCall<Storefront.QueryRoot> implements QueryGraphCall {
        QueryRoot(GraphClient client, Storefront.QueryRootQuery query) {
            super(client, query);
        }

        @Override
        Storefront.QueryRoot newData() {
            return new Storefront.QueryRoot();
        }
    }
}
