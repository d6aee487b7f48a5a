package app.ui.modules;

/**
 * Ignores all three arguments and always returns TRUE; one shared INSTANCE is enough since it
 * holds no state.
 */
public final class AlwaysTrueHandler extends e0.w.c.j implements e0.w.b.q {
    public static final AlwaysTrueHandler INSTANCE = new AlwaysTrueHandler();

    @Override
    public Object H(Object recyclerView, Object flag, Object view) {
        return Boolean.TRUE;
    }

    public AlwaysTrueHandler() {
        super(3);
    }
}
