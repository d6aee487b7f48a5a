/*
 * Renders the filters body according to the view model's load state. H turns viewModel.loadState
 * into a value through w.g.d.l2.d.a and the composer, then takes one of three branches. Loading
 * builds a column with fillModifier and calls l1.a inside it. Ready passes the scope, the view
 * model and the ready data to FilterScreenContentKt.FilterScreenContent. Any other state builds a
 * box whose body only calls w.g.c.b.a. Both layout branches run the same sequence: measure policy,
 * density, layout direction, factory, materializer, then the body.
 */
package app.filters.ui;

import java.util.Objects;

import app.filter.state.FiltersViewModel;
import app.filter.state.LoadState;
import w.g.b.p0.y_2;
import w.g.c.l1;
import w.g.d.i2;
import w.g.d.s1;
import w.g.e.s.g0_2;

public final class FilterBodyContent extends e0.w.c.j implements e0.w.b.q {
    /**
     * Source of the load state read on each call to H, and passed on unchanged to the Ready
     * content.
     */
    public final FiltersViewModel viewModel;

    public FilterBodyContent(FiltersViewModel filtersViewModel) {
        super(3);
        this.viewModel = filtersViewModel;
    }

    @Override
    public Object H(Object scopeArg, Object composerArg, Object changedArg) {
        y_2 scope = (y_2) scopeArg;
        w.g.d.g composer = (w.g.d.g) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "it");
        // When no bit under mask 14 is set yet, the scope bits are filled in from
        // composer.I(scope): 4 if it returns true, 2 otherwise.
        if ((intValue & 14) == 0) {
            intValue |= composer.I(scope) ? 4 : 2;
        }
        // Mask 91 keeps bits 1, 2, 8, 16 and 64, and the test passes only when bits 2 and 16 alone
        // remain. For example, 18 reaches composer.t when composer.n() is true, while 20 gives 16
        // ^ 18 = 2 and renders.
        if (((intValue & 91) ^ 18) == 0 && composer.n()) {
            composer.t();
        } else {
            LoadState loadState = (LoadState) w.g.d.l2.d.a(this.viewModel.loadState, composer).getValue();
            if (loadState instanceof LoadState.Loading) {
                composer.d(1721474141);
                w.g.e.i fillModifier = z.a.a.r.m(w.g.e.i.a.m, 0.0f, 1);
                w.g.b.p0.d arrangement = w.g.b.p0.d.a;
                w.g.b.p0.d.e verticalArrangement = w.g.b.p0.d.f;
                w.g.e.b.b_2 horizontalAlignment = ((w.g.e.b.a) null).h;
                composer.J(-1113031288, "C(Column)P(2,3,1)71@3461L61,72@3527L125:Column.kt#2w3rfo");
                w.g.e.q.o measurePolicy = w.g.b.p0.m.a(verticalArrangement, horizontalAlignment, composer, 0);
                composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
                w.g.e.w.b density = composer.u(g0_2.e_3);
                w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
                Objects.requireNonNull(w.g.e.r.a.e_3);
                e0.w.b.a<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
                e0.w.b.q<s1<w.g.e.r.a>, w.g.d.g, Integer, e0.r> materializer = w.g.e.q.k.b(fillModifier);
                // If composer.o() is not a w.g.d.d, x() runs and the following throw null raises a
                // NullPointerException, so the steps below never run with another type.
                if (!(composer.o() instanceof w.g.d.d)) {
                    z.h.a.e.d.t.a.x();
                    throw null;
                }
                composer.r();
                // The factory is passed to q only when j() is true; otherwise z() is called
                // instead.
                if (composer.j()) {
                    composer.q(factory);
                } else {
                    composer.z();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composer, "composer");
                i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
                i2.b(composer, density, w.g.e.r.a.a_2.d_4);
                s1 updater = w.g.b.t0.i.a(composer, layoutDirection, w.g.e.r.a.a_2.f, composer, "composer", composer);
                Integer integer = 0;
                ((w.g.d.k2.b) (Object) materializer).H(updater, composer, integer);
                composer.d(2058660585);
                composer.J(276693252, "C73@3567L9:Column.kt#2w3rfo");
                w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
                l1.a(null, w.g.e.n.p.b, 0.0f, composer, 0, 5);
                w.g.c.b.a(composer);
            } else if (loadState instanceof LoadState.Ready) {
                composer.d(1721474535);
                // Keeps only the bits under mask 14, the scope bits set above, and ORs in the
                // constant 576 (bits 64 and 512).
                FilterScreenContentKt.FilterScreenContent(scope, this.viewModel, ((LoadState.Ready) loadState).data, composer, (intValue & 14) | 576);
            } else {
                composer.d(1721474611);
                composer.J(-1990474724, "C(Box)P(2,1,3)66@2870L67,67@2942L122:Box.kt#2w3rfo");
                w.g.e.i.a companionModifier = w.g.e.i.a.m;
                w.g.e.q.o measurePolicy = w.g.b.p0.f.d(((w.g.e.b.a) null).b, false, composer, 0);
                composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
                w.g.e.w.b density = composer.u(g0_2.e_3);
                w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
                Objects.requireNonNull(w.g.e.r.a.e_3);
                e0.w.b.a<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
                e0.w.b.q<s1<w.g.e.r.a>, w.g.d.g, Integer, e0.r> materializer = w.g.e.q.k.b(companionModifier);
                if (!(composer.o() instanceof w.g.d.d)) {
                    z.h.a.e.d.t.a.x();
                    throw null;
                }
                composer.r();
                if (composer.j()) {
                    composer.q(factory);
                } else {
                    composer.z();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composer, "composer");
                i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
                i2.b(composer, density, w.g.e.r.a.a_2.d_4);
                s1 updater = w.g.b.t0.i.a(composer, layoutDirection, w.g.e.r.a.a_2.f, composer, "composer", composer);
                Integer integer2 = 0;
                ((w.g.d.k2.b) (Object) materializer).H(updater, composer, integer2);
                composer.d(2058660585);
                composer.J(-1253629702, "C68@2979L9:Box.kt#2w3rfo");
                w.g.c.b.a(composer);
            }
            // Reached after every branch. Each branch first passes its own key to composer.d
            // (1721474141, 1721474535 or 1721474611), so the three stay distinct.
            composer.F();
        }
        return kotlin.Unit.INSTANCE;
    }
}
