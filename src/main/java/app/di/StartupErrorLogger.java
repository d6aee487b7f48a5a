/*
 * Error consumer for the config load in doStartUp; it casts its argument to Throwable and logs it,
 * so a non-Throwable argument would throw ClassCastException.
 */
package app.di;

import io.reactivex.functions.Consumer;

import app.logging.Logger;

public final class StartupErrorLogger
    implements Consumer<Object> {

    public static final StartupErrorLogger INSTANCE = new StartupErrorLogger();

    @Override//io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable t = (Throwable) obj;
        Logger.error(t);
    }
}
