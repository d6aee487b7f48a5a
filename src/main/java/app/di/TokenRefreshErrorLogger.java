/*
 * Error consumer for the startup login in doStartUp; it logs the throwable with a fixed message,
 * and because nothing is written, the previously stored token stays in place.
 */
package app.di;

import io.reactivex.functions.Consumer;

import app.logging.Logger;

public final class TokenRefreshErrorLogger
    implements Consumer<Throwable> {

    public static final TokenRefreshErrorLogger INSTANCE = new TokenRefreshErrorLogger();

    @Override//io.reactivex.functions.Consumer
    public void accept(Throwable t) {
        Logger.error(t, "Unable to refresh shopify access token");
    }
}
