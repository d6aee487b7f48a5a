package app.outfit.picker;

import c0.d.v.Consumer;

/**
 * Stateless, so the single INSTANCE serves every subscription's error path.
 */
public final class ErrorLogger implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable t) {
        l0.a.a.a(t);
    }

}
