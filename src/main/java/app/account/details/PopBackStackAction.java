/*
 * Handed to BackButtonContent's modifier chain: C() calls Y() on the host activity's support
 * fragment manager, and requireActivity() throws IllegalStateException when no activity is
 * attached.
 */
package app.account.details;

import kotlin.Unit;

public final class PopBackStackAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComposeAccountDetailsFragment $screen;

    public PopBackStackAction(ComposeAccountDetailsFragment $screen) {
        super(0);
        this.$screen = $screen;
    }

    @Override
    public Object C() {
        this.$screen.requireActivity().getSupportFragmentManager().Y();
        return Unit.INSTANCE;
    }
}
