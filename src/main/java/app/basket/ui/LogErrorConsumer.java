package app.basket.ui;

public final class LogErrorConsumer implements c0.d.v.e {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public void a(Object value) {
        // Singleton. The value must be a Throwable, or the cast throws ClassCastException.
        l0.a.a.a((Throwable) value);
    }
}
