/*
 * Global RxJava error consumer. It unwraps UndeliverableException, ignores I/O and interruption
 * errors, forwards NullPointer, IllegalArgument and IllegalState exceptions to the thread's
 * uncaught-exception handler, and logs everything else.
 */
package app.di;

import java.io.IOException;
import java.net.SocketException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RxErrorHandler implements Consumer {
    
    public static final RxErrorHandler instance = new RxErrorHandler();

    @Override
    public void accept(Object o) {
        Throwable e = (Throwable) o;
        Throwable cause;
        if (!(e instanceof UndeliverableException)) {
            cause = e;
        } else {
            // An UndeliverableException without a cause makes checkNotNull throw a
            // NullPointerException here.
            cause = e.getCause();
            Intrinsics.checkNotNull(cause);
        }

        if (cause instanceof IOException || cause instanceof SocketException || cause instanceof InterruptedException) {
            return;
        }

        if (cause instanceof NullPointerException || cause instanceof IllegalArgumentException || cause instanceof IllegalStateException) {
            // When no handler is set on the thread, getUncaughtExceptionHandler returns its thread
            // group, so these errors reach the same handler as an ordinary uncaught crash.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), cause);
            return;
        }
        Timber.e(cause, "Undelivered RxJava exception");
    }
}
