/*
 * One-argument function that sends the given throwable to Timber's error log and returns Unit, so
 * it can serve as a stream error callback.
 */
package app.product.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLoggerFour extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLoggerFour INSTANCE = new ErrorLoggerFour();

    public ErrorLoggerFour() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        Timber.e(p1);
        return Unit.INSTANCE;
    }
}
