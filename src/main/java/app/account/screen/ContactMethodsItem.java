/*
 * Renders each contact section in the view model's contactAction map, one AccountSectionContent
 * per entry, in the map's iteration order. A spacer call with 36 follows every section except the
 * last. Each entry's key is cast to AccountSection and its value to List before being handed on.
 */
package app.account.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.p0.h0_2;

import app.account.details.state.AccountSection;
import app.account.details.state.AccountViewModel;

public final class ContactMethodsItem extends Lambda implements Function3 {
    public final AccountViewModel viewModel;

    public ContactMethodsItem(AccountViewModel accountViewModel) {
        super(3);
        this.viewModel = accountViewModel;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        w.g.b.q0.l itemScope = (w.g.b.q0.l) o;
        w.g.d.g composer = (w.g.d.g) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (((changed | 6) & 0x5b ^ 0x12) == 0 && composer.n()) {
            composer.t();
        } else {
            Iterable entries = this.viewModel.getState().contactAction.entrySet();
            AccountViewModel accountViewModel = this.viewModel;
            // The capacity comes from the entry set's size, or 10 if the iterable is not a
            // collection.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            int index = 0;
            for (Object entryObject : entries) {
                int nextIndex = index + 1;
                // This check throws only when the int index has overflowed past Integer.MAX_VALUE
                // entries.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Map.Entry entry = (Map.Entry) entryObject;
                int modifierField = w.g.e.i.c_3;
                w.g.e.i.a modifier = w.g.e.i.a.m;
                AccountSectionContentKt.AccountSectionContent(modifier, accountViewModel,
                        (AccountSection) entry.getKey(), (List) entry.getValue(), composer, 4166, 0);
                // spacer between sections, none after the last one
                if (index != accountViewModel.getState().contactAction.entrySet().size() - 1) {
                    // Each branch calls composer.d with its own key, and composer.F follows in
                    // both. A new branch has to keep that pairing.
                    composer.d(1433840199);
                    h0_2.a(z.a.a.r.s(modifier, 36), composer, 6);
                } else {
                    composer.d(1433840280);
                }
                composer.F();
                list.add(Unit.INSTANCE);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
