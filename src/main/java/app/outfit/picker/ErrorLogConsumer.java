package app.outfit.picker;

public final class ErrorLogConsumer implements c0.d.v.e {
    /**
     * A single shared instance. Every value received must be a Throwable, or the cast throws.
     */
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
    }
}
