/*
 * Logs a stream error through Timber at error level and returns Unit. initialize wraps it in
 * FunctionConsumer as the error handler of the category lookup.
 */
package app.product.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLoggerFive extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLoggerFive INSTANCE = new ErrorLoggerFive();

    public ErrorLoggerFive() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        Timber.e(p1);
        return Unit.INSTANCE;
    }
}
