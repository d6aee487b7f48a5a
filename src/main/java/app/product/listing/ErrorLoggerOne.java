/*
 * Logs the listing stream's errors via Timber.e. ProductListLoader attaches it through
 * FunctionConsumer in doOnError, before the empty error consumer absorbs the failure.
 */
package app.product.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLoggerOne extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLoggerOne INSTANCE = new ErrorLoggerOne();

    public ErrorLoggerOne() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        Timber.e(p1);
        return Unit.INSTANCE;
    }
}
