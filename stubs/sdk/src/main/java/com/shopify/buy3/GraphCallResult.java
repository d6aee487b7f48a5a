// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

/** A call's outcome: the response, or the error that kept it from being answered. */
public abstract class GraphCallResult<T> {
    private GraphCallResult() {
    }

    public static final class Success<T> extends GraphCallResult<T> {
        private final GraphResponse<T> response;

        public Success(GraphResponse<T> response) {
            this.response = response;
        }

        public GraphResponse<T> getResponse() {
            return response;
        }
    }

    public static final class Failure<T> extends GraphCallResult<T> {
        private final GraphError error;

        public Failure(GraphError error) {
            this.error = error;
        }

        public GraphError getError() {
            return error;
        }
    }
}
