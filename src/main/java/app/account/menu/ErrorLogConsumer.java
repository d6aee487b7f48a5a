package app.account.menu;

import c0.d.v.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    /**
     * Holds no state, so one shared instance serves every subscriber.
     */
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Throwable throwable) {
        l0.a.a.a(throwable);
    }
}
