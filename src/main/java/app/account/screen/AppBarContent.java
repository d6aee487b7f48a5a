/*
 * Wraps the account screen in a call to j1.a. That call receives a color value derived by
 * w.g.c.o.a from the current colors and the toolbar background colour parsed from the fragment's
 * VennConfig, and a ScaffoldContent for the same fragment as its inner function.
 */
package app.account.screen;

import w.g.c.j1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.color.ColorParser;
import app.settings.VennConfig;

public final class AppBarContent extends Lambda implements Function2 {
    public final AccountFragment state;

    public AppBarContent(AccountFragment fragment) {
        super(2);
        this.state = fragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        w.g.d.g composer = (w.g.d.g) o;
        // Only the bits in 11 are tested. A value of 2 together with composer.n() being true takes
        // the short branch.
        if ((((Number) o1).intValue() & 11) == 2 && composer.n()) {
            composer.t();
        } else {
            w.g.c.o colors = composer.u(w.g.c.p.a_4);
            VennConfig vennConfig = this.state.vennConfig;
            // vennConfig must be set on the fragment before this runs; otherwise an
            // uninitialized-property exception is thrown.
            if (vennConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
                throw null;
            }
            // The parsed toolbar colour is the only value supplied here. The zero longs, false and
            // 8190 are passed through as given.
            j1.a(w.g.c.o.a(colors, w.g.e.k.n.b(ColorParser.parse(vennConfig.getAppConfig().toolbar.backgroundColor, 0, 1)),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, 8190), null, null,
                    (Function2) z.a.a.r.g(composer, -819893166, true, null, new ScaffoldContent(this.state)), composer,
                    3072, 6);
        }
        return Unit.INSTANCE;
    }
}
