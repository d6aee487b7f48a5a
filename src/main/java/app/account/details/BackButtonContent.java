/*
 * Builds the back control that ToolbarContent places in its top bar: a box around one back icon,
 * with a modifier chain that ends in a new PopBackStackAction for the same screen. S makes its
 * composer calls in a set sequence: J, r, then q or z, the measure-policy, density and
 * layout-direction updates, the materializer, and finally the icon and w.g.c.b.a.
 */
package app.account.details;

import e0.w.b.p;
import e0.w.b.q;

import w.g.c.h1;
import w.g.d.i2;
import w.g.d.s1;
import w.g.e.k.n;
import w.g.e.q.o;
import w.g.e.s.g0_2;

import adjust.core.r;

public final class BackButtonContent extends e0.w.c.j implements p {
    public final ComposeAccountDetailsFragment $screen;
    public final boolean $isFlipped;

    public BackButtonContent(ComposeAccountDetailsFragment $screen, boolean $isFlipped) {
        super(2);
        this.$screen = $screen;
        this.$isFlipped = $isFlipped;
    }

    @Override
    public Object S(Object composerObject, Object changed) {
        w.g.d.g composer = (w.g.d.g) composerObject;
        // Operator precedence makes this (changed & 0xb) ^ 2, so the masked bits must equal 2.
        // Changed 2 gives 2 ^ 2 = 0, and if composer.n() is also true only composer.t() runs;
        // changed 3 gives 3 ^ 2 = 1, and the box is built.
        if ((((Number) changed).intValue() & 0xb ^ 2) == 0 && composer.n()) {
            composer.t();
        } else {
            w.g.e.b alignment = ((w.g.e.b.a) null).d;
            w.g.e.i.a modifierCompanion = w.g.e.i.a.m;
            // The chain is r.x(modifierCompanion, 48), then r.e with w.g.b.s0.h.a, then w.g.b.p.c
            // with a PopBackStackAction that is made anew on each build.
            w.g.e.i clickableModifier = w.g.b.p.c(r.e(r.x(modifierCompanion, 48), w.g.b.s0.h.a), false, null, null,
                    new PopBackStackAction(this.$screen), 7);
            boolean isFlipped = this.$isFlipped;
            composer.J(-1990474724, "C(Box)P(2,1,3)66@2870L67,67@2942L122:Box.kt#2w3rfo");
            o measurePolicy = w.g.b.p0.f.d(alignment, false, composer, 0);
            composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
            w.g.e.w.b density = composer.u(g0_2.e_3);
            w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
            e0.w.b.a<w.g.e.r.a> nodeFactory = w.g.e.r.a.a_2.b_3;
            q<s1<w.g.e.r.a>, w.g.d.g, Integer, e0.r> materializer = w.g.e.q.k.b(clickableModifier);
            // When composer.o() is not a w.g.d.d, x() runs and then throw null raises a
            // NullPointerException, so none of the box is emitted.
            if (!(composer.o() instanceof w.g.d.d)) {
                z.h.a.e.d.t.a.x();
                throw null;
            }
            composer.r();
            if (composer.j()) {
                composer.q(nodeFactory);
            } else {
                composer.z();
            }
            i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
            i2.b(composer, density, w.g.e.r.a.a_2.d_4);
            s1 skippableUpdater = w.g.b.t0.i.a(composer, layoutDirection, w.g.e.r.a.a_2.f, composer, "composer", composer);
            Integer changedFlags = 0;
            ((w.g.d.k2.b) (Object) materializer).H(skippableUpdater, composer, changedFlags);
            composer.d(2058660585);
            composer.J(-1253629702, "C68@2979L9:Box.kt#2w3rfo");
            // the back arrow is mirrored for right-to-left layouts
            w.g.e.i iconModifier = n.z(modifierCompanion, isFlipped ? 180.0F : 0.0F);
            w.g.e.n.r0.c painter = w.g.e.l.f.H(com.lebs.android.R.drawable.ic_back, composer, 0);
            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
            h1.a(painter, "", iconModifier, 0L, composer, 56, 8);
            w.g.c.b.a(composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
