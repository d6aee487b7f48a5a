/*
 * Lays out one contact menu item as a vertical list with one button per entry of its methodLinks
 * map. Each entry's method picks a string resource for the button label. A click hands the view
 * model a new ContactAction whose map holds only that entry. Composer calls made before the loop
 * are followed by F and G calls after it. A Restart lambda registered at the end calls
 * ContactMethod again with the same view model and menu item.
 */
package app.account.screen;

import com.dorravex.model.config.LinkConfig;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.g.b.p0.h0_2;
import w.g.d.i2;
import w.g.d.q1;
import w.g.d.s1;
import w.g.e.s.g0_2;

import app.account.details.state.AccountMenu;
import app.account.details.state.AccountViewModel;
import errors.UnhandledCaseException;

public final class ContactMethodsKt {
    public static final void ContactMethod(AccountViewModel accountViewModel, AccountMenu.ContactAction contactAction, w.g.d.g parentComposer, int changed) {
        Intrinsics.checkNotNullParameter(accountViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(contactAction, "menuItem");
        w.g.d.g composer = parentComposer.x(1393263947, "C(AccountScreenContactMethod)P(1)");
        composer.J(-1113031288, "C(Column)P(2,3,1)71@3461L61,72@3527L125:Column.kt#2w3rfo");
        w.g.e.i.a modifier = w.g.e.i.a.m;
        w.g.b.p0.d arrangement = w.g.b.p0.d.a;
        w.g.e.q.o measurePolicy = w.g.b.p0.m.a(w.g.b.p0.d.d_4, ((w.g.e.b.a) null).g, composer, 0);
        composer.J(1376089287, "C(Layout)P(!1,2)70@2740L7,71@2795L7,72@2807L381:Layout.kt#80mrfh");
        w.g.e.w.b density = composer.u(g0_2.e_3);
        w.g.e.w.i layoutDirection = composer.u(g0_2.i_2);
        Objects.requireNonNull(w.g.e.r.a.e_3);
        Function0<w.g.e.r.a> factory = w.g.e.r.a.a_2.b_3;
        Function3<s1<w.g.e.r.a>, w.g.d.g, Integer, Unit> content = w.g.e.q.k.b(modifier);
        // When composer.o() is not a w.g.d.d, the helper runs and an exception is thrown, so
        // nothing below executes.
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
        i2.b(composer, measurePolicy, w.g.e.r.a.a_2.e_3);
        i2.b(composer, density, w.g.e.r.a.a_2.d_4);
        // All three values (measure policy, density and layout direction) are written through i2.b
        // before the content function runs.
        i2.b(composer, layoutDirection, w.g.e.r.a.a_2.f);
        s1 skippable = new s1<>(composer);
        Integer zero = 0;
        ((w.g.d.k2.b) (Object) content).invoke(skippable, composer, zero);
        composer.d(2058660585);
        composer.J(276693252, "C73@3567L9:Column.kt#2w3rfo");
        Map<AccountMenu.ContactAction.ContactMethod, LinkConfig> methodLinks = contactAction.methodLinks;
        // Sized to the map so that one Unit per method fits without the list growing.
        ArrayList list = new ArrayList<>(methodLinks.size());
        for (Map.Entry<AccountMenu.ContactAction.ContactMethod, LinkConfig> entry : methodLinks.entrySet()) {
            AccountMenu.ContactAction.ContactMethod key = entry.getKey();
            int labelRes;
            // Each supported method pairs its own composer.d key with a label resource; for
            // example, Email calls d(1088414201) and uses R.string.email.
            switch (key) {
                case Phone:
                    composer.d(1088413815);
                    labelRes = com.lebs.android.R.string.phone;
                    break;
                case WhatsApp:
                    composer.d(1088413944);
                    labelRes = com.lebs.android.R.string.whatsapp;
                    break;
                case WeChat:
                    composer.d(1088414074);
                    labelRes = com.lebs.android.R.string.wechat;
                    break;
                case Email:
                    composer.d(1088414201);
                    labelRes = com.lebs.android.R.string.email;
                    break;
                // Any other method calls F and throws UnhandledCaseException(11), so a new enum
                // value needs its own case here.
                default:
                    composer.d(1088412860);
                    composer.F();
                    throw new UnhandledCaseException(11);
            }
            String label = w.g.e.k.n.B(labelRes, composer);
            // This F call follows the d call made in whichever case ran.
            composer.F();
            // the click opens a menu item that holds only this one method
            final class ContactClick extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    AccountViewModel viewModel = accountViewModel;
                    AccountMenu.ContactAction menuItem = contactAction;
                    Object methodKey = entry.getKey();
                    Object link = entry.getValue();
                    // mapOf with one Pair builds a single-entry map. A click on WhatsApp therefore
                    // yields a ContactAction holding only the WhatsApp link, even when Phone and
                    // Email are also in methodLinks.
                    Map map = MapsKt.mapOf(new Pair<>(methodKey, link));
                    // menuItem is checked for null; the new action is built from the single-entry
                    // map alone.
                    Objects.requireNonNull(menuItem);
                    Intrinsics.checkNotNullParameter(map, "methodLinks");
                    viewModel.onMenuItemClicked(new AccountMenu.ContactAction(map));
                    return Unit.INSTANCE;
                }

                public ContactClick() {
                    super(0);
                }
            }
            ContactMethodButtonKt.ContactMethodButton(label, new ContactClick(), composer, 0);
            // A spacer call with 4 follows every button, including the last one.
            h0_2.a(z.a.a.r.s(w.g.e.i.a.m, 4), composer, 6);
            list.add(Unit.INSTANCE);
        }
        // These five calls run once, after every button has been emitted, so the button calls stay
        // between them and the calls made before the loop.
        composer.F();
        composer.F();
        composer.G();
        composer.F();
        composer.F();
        q1 scope = composer.p();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object o, Object o1) {
                    w.g.d.g restartComposer = (w.g.d.g) o;
                    ((Number) o1).intValue();
                    // changed | 1 sets the lowest bit on the restarted call.
                    ContactMethodsKt.ContactMethod(accountViewModel, contactAction, restartComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }
}
