// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

public interface QueryGraphCall extends GraphCall<Storefront.QueryRoot> {
}
