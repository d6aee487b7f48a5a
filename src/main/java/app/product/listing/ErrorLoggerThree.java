/*
 * Error callback that hands any throwable to Timber.e for error logging and returns Unit; the
 * superclass receives arity 1 for its single parameter.
 */
package app.product.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import timber.log.Timber;

public final class ErrorLoggerThree extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLoggerThree INSTANCE = new ErrorLoggerThree();

    public ErrorLoggerThree() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        Timber.e(p1);
        return Unit.INSTANCE;
    }
}
