/*
 * Singleton three-argument function that rejects a null item scope and passes h0_2.a the modifier
 * w.g.e.i.a.m run through z.a.a.r.s with 48.
 */
package app.account.screen;

import w.g.b.p0.h0_2;

public final class ItemContentLambda extends e0.w.c.j implements e0.w.b.q {
    public static final ItemContentLambda INSTANCE = new ItemContentLambda();

    @Override
    public Object H(Object obj, Object obj2, Object o) {
        w.g.b.q0.l itemScope = (w.g.b.q0.l) obj;
        w.g.d.g composer = (w.g.d.g) obj2;
        int changed = ((Number) o).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // A changed of 0 gives (6 & 0x5b) ^ 0x12 = 0x10 and draws; a changed of 0x10 gives 0,
        // leaving the choice to composer.n().
        if (((changed | 6) & 0x5b ^ 0x12) != 0 || !composer.n()) {
            int modifierValue = w.g.e.i.c_3;
            h0_2.a(z.a.a.r.s(w.g.e.i.a.m, 48), composer, 6);
        } else {
            composer.t();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ItemContentLambda() {
        super(3);
    }
}
