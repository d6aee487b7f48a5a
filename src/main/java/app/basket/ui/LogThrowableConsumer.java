package app.basket.ui;

public final class LogThrowableConsumer implements c0.d.v.e {
    public static final LogThrowableConsumer INSTANCE = new LogThrowableConsumer();

    @Override
    public void a(Object value) {
        // Singleton. The value must be a Throwable, or the cast throws ClassCastException.
        l0.a.a.a((Throwable) value);
    }
}
