package app.layout.toolbar;

/**
 * Shared singleton action whose invoke() has no effect beyond returning kotlin.Unit.INSTANCE.
 */
public final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
