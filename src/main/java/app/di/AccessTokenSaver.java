/*
 * Receives the access token emitted by the startup login in doStartUp, logs the refresh and writes
 * the token under the key "customerShopifyAccessToken" in the Shopify preferences.
 */
package app.di;

import io.reactivex.functions.Consumer;

import app.logging.Logger;
import app.ui.account.StorefrontPrefsKt;

public final class AccessTokenSaver
    implements Consumer<String> {

    public final AppDependencies dependencies;

    @Override//io.reactivex.functions.Consumer
    public void accept(String s) {

        Logger.debug("Refreshed customer shopify access token");

        StorefrontPrefsKt.putString(dependencies.shopifySharedPreferences.shopifyPrefs, "customerShopifyAccessToken", s);
    }

    public AccessTokenSaver(AppDependencies appDependencies) {

        super();

        this.dependencies = appDependencies;
    }
}
