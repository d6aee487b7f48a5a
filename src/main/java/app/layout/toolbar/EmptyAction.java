package app.layout.toolbar;

/**
 * Shared singleton action whose C() has no effect beyond returning kotlin.Unit.INSTANCE.
 */
public final class EmptyAction extends e0.w.c.j implements e0.w.b.a {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object C() {
        return kotlin.Unit.INSTANCE;
    }
}
