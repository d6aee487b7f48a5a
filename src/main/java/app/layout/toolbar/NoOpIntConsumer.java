/*
 * Shared Kotlin one-argument function that reads its argument as an int and returns Unit.
 */
package app.layout.toolbar;

public final class NoOpIntConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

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
