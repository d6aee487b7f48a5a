package app.layout.toolbar;

public final class NoOpIntConsumer extends e0.w.c.j implements e0.w.b.l {

    /**
     * Shared stateless instance.
     */
    public static final NoOpIntConsumer instance = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object t) {
        ((Number) t).intValue();
        return kotlin.Unit.INSTANCE;
    }
}
