package app.bookmarks.ui;

/**
 * Shared instance. Input must be a Throwable, or the cast throws ClassCastException.
 */
public final class ThrowableLogConsumer implements c0.d.v.e {
    public static final ThrowableLogConsumer instance = new ThrowableLogConsumer();

    @Override
    public void a(Object o) {
        l0.a.a.a((Throwable) o);
    }
}
