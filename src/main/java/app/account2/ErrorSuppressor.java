package app.account2;

/**
 * Maps every throwable to kotlin.Unit.INSTANCE, ignoring its content. It holds no state, so one instance is
 * shared.
 */
public final class ErrorSuppressor implements io.reactivex.functions.Function {
    public static final ErrorSuppressor instance = new ErrorSuppressor();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        return kotlin.Unit.INSTANCE;
    }
}
