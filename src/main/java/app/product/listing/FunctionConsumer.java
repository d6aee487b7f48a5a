/*
 * Adapts a one-argument function to an RxJava Consumer: each accepted value is passed to the
 * function, and a null result throws instead of passing silently.
 */
package app.product.listing;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T p0) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(p0), "invoke(...)");
    }
}
