/*
 * Error consumer for the shipping-destinations request in doStartUp; it logs the throwable without
 * rethrowing it.
 */
package app.di;

import io.reactivex.functions.Consumer;

import app.logging.Logger;

public final class ConfigErrorLogger
    implements Consumer<Throwable> {

    public static final ConfigErrorLogger INSTANCE = new ConfigErrorLogger();

    @Override//io.reactivex.functions.Consumer
    public void accept(Throwable it) {
        Logger.error(it);
    }
}
