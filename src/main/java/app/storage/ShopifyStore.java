/*
 * Keeps the signed-in customer's username, password, customer id and access token in one
 * SecurePreferences file, each read back as a string that is null when unset. Login state comes
 * from the token alone, so clearing the token is what signs the customer out, whatever the other
 * keys still hold.
 */
package app.storage;

import android.content.Context;

import com.securepreferences.SecurePreferences;
import app.ui.account.StorefrontPrefsKt;

public final class ShopifyStore {
    public final SecurePreferences shopifyPrefs;

    public ShopifyStore(Context context) {
        this.shopifyPrefs = new SecurePreferences(context, "com.example.android", "shopify_shared_preferences.xml");
    }

    public final boolean isLoggedIn() {
        // True only when a token is stored and non-empty, so both the null left by
        // clearCustomerShopifyAccessToken and an empty string give false.
        CharSequence token = getCustomerShopifyAccessToken();
        return !(token == null || token.length() == 0);
    }

    public final String getUsername() {
        return this.shopifyPrefs.getString("username", null);
    }

    public final void setUsername(String str) {
        StorefrontPrefsKt.putString2(this.shopifyPrefs, "username", str);
    }

    public final void setPassword(String str) {
        StorefrontPrefsKt.putString2(this.shopifyPrefs, "password", str);
    }

    public final String getCustomerId() {
        return this.shopifyPrefs.getString("customerId", null);
    }

    // Always stores null; the argument is ignored.
    public final void clearCustomerId(String str) {
        StorefrontPrefsKt.putString2(this.shopifyPrefs, "customerId", null);
    }

    public final String getCustomerShopifyAccessToken() {
        return this.shopifyPrefs.getString("customerShopifyAccessToken", null);
    }

    // Always stores null; the argument is ignored.
    public final void clearCustomerShopifyAccessToken(String str) {
        StorefrontPrefsKt.putString2(this.shopifyPrefs, "customerShopifyAccessToken", null);
    }
}
