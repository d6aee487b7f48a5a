/*
 * Single-argument logger that records a throwable with Timber at error level; returning Unit lets
 * FunctionConsumer adapt it into an RxJava error consumer.
 */
package app.product.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLoggerTwo extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLoggerTwo INSTANCE = new ErrorLoggerTwo();

    public ErrorLoggerTwo() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        Timber.e(p1);
        return Unit.INSTANCE;
    }
}
