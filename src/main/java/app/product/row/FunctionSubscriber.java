package app.product.row;

import w.q.s;
import e0.w.b.l;

public final class FunctionSubscriber implements s {
    public final l function;

    public FunctionSubscriber(l function) {
        this.function = function;
    }

    /**
     * Every value received is passed to function.
     */
    public final void a(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
