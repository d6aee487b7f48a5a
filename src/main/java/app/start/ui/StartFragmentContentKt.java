/*
 * Renders the start screen's item list. renderStartFragment wraps a StartFragmentItemsColumn,
 * built from items and onItemClicked, inside a ScaffoldContent lambda and hands it with composer2
 * to j1.a. ScaffoldContent passes the column to n1.a as its last lambda. Afterwards, if
 * composer2.p() returns a scope, a Restart lambda is registered on it; Restart calls
 * renderStartFragment again with the same items and callback.
 */
package app.start.ui;

import e0.r;
import e0.w.b.l;
import e0.w.b.p;
import e0.w.b.q;
import e0.w.c.j;

import java.util.List;

import w.g.c.j1;
import w.g.c.n1;
import w.g.d.g;
import w.g.d.q1;

import app.start.model.StartFragmentReadyStateItem;

public final class StartFragmentContentKt {
    public static final void renderStartFragment(List<StartFragmentReadyStateItem> items, l<? super StartFragmentReadyStateItem, r> onItemClicked, g composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        g composer2 = composer.x(-1091439494, "C(StartFragmentContent)");
        final class ScaffoldContent extends j implements p {
            @Override
            public Object S(Object obj, Object obj2) {
                g gVar2 = (g) obj;
                // When the flags masked with 0xb and xored with 2 give zero and gVar2.n() is true,
                // only gVar2.t() runs and no column is built.
                if ((((Number) obj2).intValue() & 0xb ^ 2) == 0 && gVar2.n()) {
                    gVar2.t();
                } else {
                    w.g.e.n.p.a colors = w.g.e.n.p.a;
                    // The items column is wrapped by z.a.a.r.g under its own fixed key before it
                    // reaches n1.a.
                    n1.a(null, null, null, null, null, null, null, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                            (q) z.a.a.r.g(gVar2, -819893180, true, null, new StartFragmentItemsColumn(items, onItemClicked)), gVar2, 0, 12582912, 131071);
                }
                return r.a;
            }

            ScaffoldContent() {
                super(2);
            }
        }
        j1.a(null, null, null, (p) z.a.a.r.g(composer2, -819893191, true, null, new ScaffoldContent()), composer2, 3072, 7);
        q1 restartScope = composer2.p();
        // With a null scope there is nothing to register, so no Restart is created.
        if (restartScope != null) {
            // Re-runs this composable when its scope is invalidated.
            final class Restart extends j implements p {
                @Override
                public Object S(Object obj, Object obj2) {
                    g gVar2 = (g) obj;
                    ((Number) obj2).intValue();
                    // changed | 1 sets the lowest bit of the flags passed back in.
                    StartFragmentContentKt.renderStartFragment(items, onItemClicked, gVar2, changed | 1);
                    return r.a;
                }

                Restart() {
                    super(2);
                }
            }
            restartScope.a(new Restart());
        }
    }
}
