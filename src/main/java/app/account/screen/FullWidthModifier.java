/*
 * Stateless single-instance function that takes a w.g.e.i value and returns z.a.a.r.o applied to
 * it with 0.0F and 1. AccountInfoItem passes INSTANCE to its text view.
 */
package app.account.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FullWidthModifier extends Lambda implements Function1 {
    /**
     * It holds no state, so one shared instance serves every call.
     */
    public static final FullWidthModifier INSTANCE = new FullWidthModifier();

    public FullWidthModifier() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        w.g.e.i modifier = (w.g.e.i) o;
        Intrinsics.checkNotNullParameter(modifier, "$this$VennTextView");
        return z.a.a.r.o(modifier, 0.0F, 1);
    }
}
