/*
 * A three-argument Kotlin function singleton that ignores its arguments and always returns true;
 * callers share INSTANCE.
 */
package app.ui.modules;

public final class AlwaysTrueHandler extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function3<Object, Object, Object, Boolean> {
    public static final AlwaysTrueHandler INSTANCE = new AlwaysTrueHandler();

    @Override
    public Boolean invoke(Object recyclerView, Object flag, Object view) {
        return Boolean.TRUE;
    }

    public AlwaysTrueHandler() {
        // Passes the arity of three to Lambda.
        super(3);
    }
}
