/*
 * Builds the relative loyalty dashboard path from the store key and the signed-in customer's
 * stored username and id.
 */
package app.account;

import app.di.StoreKeyResolver;
import app.storage.ShopifyStore;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class LoyaltyUrlBuilder {
    public final StoreKeyResolver constants;
    public final ShopifyStore shopifySharedPreferences;

    public LoyaltyUrlBuilder(StoreKeyResolver storeKeyResolver, ShopifyStore shopifyStore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeKeyResolver, "constants");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyStore, "shopifySharedPreferences");
        this.constants = storeKeyResolver;
        this.shopifySharedPreferences = shopifyStore;
    }

    public final String buildLoyaltyUrl() {
        StringBuilder sb = new StringBuilder();
        // The result reads "/loyalty-lion/dashboard?storekey=K&customerEmail=E&customerId=C", with
        // only E URL-encoded.
        sb.append("/loyalty-lion/dashboard?storekey=");
        sb.append(this.constants.resolveStoreKey());
        sb.append("&customerEmail=");
        // Encoding keeps characters such as '+' and spaces from breaking the query: "a b+c"
        // becomes "a+b%2Bc".
        sb.append(encodeQueryValue(String.valueOf(this.shopifySharedPreferences.getUsername())));
        sb.append("&customerId=");
        sb.append((Object) this.shopifySharedPreferences.getCustomerId());
        return sb.toString();
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception is not
     * expected and is rethrown unchecked if it ever occurs.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
