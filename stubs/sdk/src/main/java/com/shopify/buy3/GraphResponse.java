// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

/** The data a call answered. */
public final class GraphResponse<T> {
    private final T data;

    GraphResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
