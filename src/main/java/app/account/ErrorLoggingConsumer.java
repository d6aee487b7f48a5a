package app.account;

import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer implements Consumer<Throwable> {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public final void accept(Throwable th) {
        l0.a.a.a(th);
    }
}
