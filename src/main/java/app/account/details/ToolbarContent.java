/*
 * Builds the top bar: calls w.g.c.c.b with AccountDetailsComposables.emptyTitle first, a modifier
 * from z.h.a.e.d.t.a.D, a BackButtonContent wrapped by r.g, backgroundColor w.g.e.n.p.c_3 and an
 * elevation of 0.
 */
package app.account.details;

import e0.w.b.p;

import adjust.core.r;

public final class ToolbarContent extends e0.w.c.j implements p {
    public final ComposeAccountDetailsFragment $screen;
    public final boolean $isFlipped;

    public ToolbarContent(ComposeAccountDetailsFragment $screen, boolean $isFlipped) {
        super(2);
        this.$screen = $screen;
        this.$isFlipped = $isFlipped;
    }

    @Override
    public Object S(Object composerObject, Object changed) {
        w.g.d.g composer = (w.g.d.g) composerObject;
        if ((((Number) changed).intValue() & 0xb ^ 2) == 0 && composer.n()) {
            composer.t();
        } else {
            float elevation = 0;
            w.g.e.i modifier = z.h.a.e.d.t.a.D(w.g.e.i.a.m, 6, 20, 0.0F, 0.0F, 12);
            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
            long backgroundColor = w.g.e.n.p.c_3;
            AccountDetailsComposables composables = AccountDetailsComposables.INSTANCE;
            // The screen and $isFlipped go on to BackButtonContent, which uses the flag to choose
            // the icon's rotation; a new BackButtonContent is made on each build.
            w.g.c.c.b(AccountDetailsComposables.emptyTitle, modifier,
                    (p) r.g(composer, -819893335, true, null, new BackButtonContent($screen, $isFlipped)), null,
                    backgroundColor, 0L, elevation, composer, 1573296, 40);
        }
        return kotlin.Unit.INSTANCE;
    }
}
