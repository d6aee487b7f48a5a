/*
 * LiveData Observer that passes each new value to the wrapped function; if the function returns
 * null, the non-null check throws.
 */
package app.product.row;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class FunctionSubscriber implements Observer {
    public final Function1 function;

    public FunctionSubscriber(Function1 function) {
        this.function = function;
    }

    public final void onChanged(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
