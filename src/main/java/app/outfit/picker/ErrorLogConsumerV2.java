package app.outfit.picker;

public final class ErrorLogConsumerV2 implements c0.d.v.e {
    /**
     * A single shared instance. Every value received must be a Throwable, or the cast throws.
     */
    public static final ErrorLogConsumerV2 instance = new ErrorLogConsumerV2();

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
    }
}
