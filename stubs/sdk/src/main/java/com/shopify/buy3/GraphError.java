// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

/** Why a call was not answered. */
public class GraphError extends Exception {
    public GraphError(String message) {
        super(message);
    }
}
