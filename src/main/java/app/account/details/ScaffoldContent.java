/*
 * Builds the screen scaffold: S wraps a ToolbarContent in r.g as the top bar and a ThemeContent in
 * r.g as the body, and passes both to n1.a. The toolbar gets the screen and $isFlipped; the body
 * gets only the screen.
 */
package app.account.details;

import e0.w.b.p;
import e0.w.b.q;

import w.g.c.n1;

import adjust.core.r;

public final class ScaffoldContent extends e0.w.c.j implements p {
    public final ComposeAccountDetailsFragment $screen;
    public final boolean $isFlipped;

    public ScaffoldContent(ComposeAccountDetailsFragment $screen, boolean $isFlipped) {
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
            w.g.d.k2.a topBar = r.g(composer, -819892914, true, null, new ToolbarContent($screen, $isFlipped));
            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
            // topBar goes in the third slot and the body in the slot after the five 0L values;
            // every other slot gets null, false or zero.
            n1.a(null, null, (p) topBar, null, null, null, null, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                    (q) r.g(composer, -819891146, true, null, new ThemeContent($screen)), composer, 384, 12582912, 131067);
        }
        return kotlin.Unit.INSTANCE;
    }
}
