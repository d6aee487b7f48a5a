package app.account.details;

import e0.r;

/**
 * Click action with no arguments. It pops the activity's fragment back stack and returns the unit
 * value.
 */
public final class PopBackStackAction extends e0.w.c.j implements e0.w.b.a {
    public final ComposeAccountDetailsFragment $screen;

    public PopBackStackAction(ComposeAccountDetailsFragment $screen) {
        super(0);
        this.$screen = $screen;
    }

    @Override
    public Object C() {
        this.$screen.requireActivity().getSupportFragmentManager().Y();
        return r.a;
    }
}
