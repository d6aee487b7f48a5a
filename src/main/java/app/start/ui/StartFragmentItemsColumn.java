/*
 * Lays out the start screen's items in a column. In list order, each item gets a
 * DimensionUtils.RemoteImage of its imageUrl, and its modifier is built with an ItemClickAction
 * for that item, so choosing it reaches onItemClicked with that item. H first tests the incoming
 * flags; when the test passes and composer.n() is true, it calls composer.t() and emits nothing.
 * Otherwise it builds the layout through composer from a measure policy from m.a plus the density
 * and layout direction read with composer.u, then emits the items.
 */
package app.start.ui;

import e0.r;
import e0.t.p;
import e0.w.b.l;
import e0.w.b.q;
import e0.w.c.j;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import w.g.b.p0.m;
import w.g.b.p0.n;
import w.g.b.p0.y_2;
import w.g.d.g;
import w.g.d.i2;
import w.g.d.s1;
import w.g.e.i;
import w.g.e.q.k;
import w.g.e.q.o;
import w.g.e.s.g0_2;

import app.start.model.StartFragmentReadyStateItem;
import app.ui.DimensionUtils;

public final class StartFragmentItemsColumn extends j implements q<y_2, g, Integer, r> {
    public final List<StartFragmentReadyStateItem> items;
    public final l<StartFragmentReadyStateItem, r> onItemClicked;

    public StartFragmentItemsColumn(List<StartFragmentReadyStateItem> list, l<? super StartFragmentReadyStateItem, r> lVar) {
        super(3);
        this.items = list;
        this.onItemClicked = (l<StartFragmentReadyStateItem, r>) lVar;
    }

    @Override
    public r H(y_2 scope, g composer, Integer num) {
        int intValue = num.intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "it");
        // The scope's bits are added only when the 0xe bits are clear: 4 if composer.I(scope) is
        // true, 2 otherwise. For example, flags 0 become 4 or 2 and never skip, while flags 0x12
        // skip whenever composer.n() is true.
        if ((((intValue & 0xe) == 0 ? intValue | (composer.I(scope) ? 4 : 2) : intValue) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            Iterable items = this.items;
            l<StartFragmentReadyStateItem, r> onItemClicked = this.onItemClicked;
            composer.J(-1113031288, "C(Column)P(2,3,1)71@3461L61,72@3527L125:Column.kt#2w3rfo");
            i.a modifier = i.a.m;
            w.g.b.p0.d arrangement = w.g.b.p0.d.a;
            // This reads field g through a null-typed expression, which Java allows without
            // throwing only for static fields.
            o measurePolicy = m.a(w.g.b.p0.d.d_4, ((w.g.e.b.a) null).g, composer, 0);
            composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
            w.g.e.w.b density = composer.u(g0_2.e_3);
            w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
            Objects.requireNonNull(w.g.e.r.a.e_3);
            e0.w.b.a<w.g.e.r.a> nodeFactory = w.g.e.r.a.a_2.b_3;
            q<s1<w.g.e.r.a>, g, Integer, r> content = k.b(modifier);
            // When composer.o() is not a w.g.d.d, the call leaves by an exception before any node
            // is created.
            if (!(composer.o() instanceof w.g.d.d)) {
                z.h.a.e.d.t.a.x();
                throw null;
            }
            composer.r();
            // composer.j() decides whether the node is created from nodeFactory with composer.q or
            // handled by composer.z. Both paths then apply the same measure policy, density and
            // layout direction.
            if (composer.j()) {
                composer.q(nodeFactory);
            } else {
                composer.z();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composer, "composer");
            i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
            i2.b(composer, density, w.g.e.r.a.a_2.d_4);
            s1 skippableUpdate = w.g.b.t0.i.a(composer, layoutDirection, w.g.e.r.a.a_2.f, composer, "composer", composer);
            Integer integer = 0;
            ((w.g.d.k2.b) (Object) content).H(skippableUpdate, composer, integer);
            composer.d(2058660585);
            composer.J(276693252, "C73@3567L9:Column.kt#2w3rfo");
            n columnScope = n.a;
            ArrayList results = new ArrayList<>(p.O(items, 10));
            for (StartFragmentReadyStateItem imageData : (Iterable<StartFragmentReadyStateItem>) items) {
                // Each item takes an equal share of the column height and is clickable.
                i itemModifier = w.g.b.p.c(columnScope.b(i.a.m, 0.5F, true), false, null, null, new ItemClickAction(onItemClicked, imageData), 7);
                // This reads field d through a null-typed expression, which Java allows without
                // throwing only for static fields.
                DimensionUtils.RemoteImage(imageData.imageUrl, "", itemModifier, null, ((w.g.e.q.d.a) null).d, null, false, null, null, null, null, null, null, composer,
                        134217776, 0, 8168);
                results.add(r.a);
            }
            w.g.c.b.a(composer);
        }
        return r.a;
    }
}
