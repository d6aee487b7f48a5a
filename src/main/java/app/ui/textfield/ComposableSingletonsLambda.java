/*
 * Shared two-argument body that ComposableSingletons wraps into emptyLabelContent; one INSTANCE
 * serves every use, and each call returns Unit.
 */
package app.ui.textfield;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import w.g.d.g;

public final class ComposableSingletonsLambda extends Lambda implements Function2<g, Integer, Unit> {
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda();

    public ComposableSingletonsLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(g gVar, Integer num) {
        g gVar2 = gVar;
        // Renders nothing; only skips the group when nothing changed
        if ((num.intValue() & 0xb ^ 2) == 0 && gVar2.n()) {
            gVar2.t();
        }
        return Unit.INSTANCE;
    }
}
