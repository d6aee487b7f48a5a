// Local stand-in of the Mobile Buy SDK (com.shopify.buy3), not the SDK: calls are answered in memory by CustomerAccounts; nothing goes over the network.
package com.shopify.buy3;

import android.content.Context;

/** The storefront client of one shop; its calls are answered by the in-process customer accounts. */
public class GraphClient {
    final String shopDomain;
    final String accessToken;

    private GraphClient(String shopDomain, String accessToken) {
        this.shopDomain = shopDomain;
        this.accessToken = accessToken;
    }

    public static GraphClient build(Context context, String shopDomain, String accessToken) {
        return new GraphClient(shopDomain, accessToken);
    }

    public MutationGraphCall mutateGraph(Storefront.MutationQuery query) {
        return new LocalGraphCall.Mutation(this, query);
    }

    public QueryGraphCall queryGraph(Storefront.QueryRootQuery query) {
        return new LocalGraphCall.QueryRoot(this, query);
    }
}
