/*
 * Middle layer of the account screen. It passes the shared topBar from AccountScaffoldSingletons
 * and an AccountScreenItem for the same fragment to n1.a. AppBarContent supplies this object as
 * its inner function.
 */
package app.account.screen;

import w.g.c.n1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ScaffoldContent extends Lambda implements Function2 {
    public final AccountFragment state;

    public ScaffoldContent(AccountFragment fragment) {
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
            AccountScaffoldSingletons singletons = AccountScaffoldSingletons.INSTANCE;
            Function2<w.g.d.g, Integer, Unit> topBar = AccountScaffoldSingletons.topBar;
            w.g.e.n.p.a colorCompanion = w.g.e.n.p.a;
            // Apart from topBar and the AccountScreenItem, every argument is null, false, zero or
            // a flag value; 12582912 and 131067 are passed through as given.
            n1.a(null, null, topBar, null, null, null, null, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                    (Function3) z.a.a.r.g(composer, -819893863, true, null, new AccountScreenItem(this.state)),
                    composer, 0, 12582912, 131067);
        }
        return Unit.INSTANCE;
    }
}
