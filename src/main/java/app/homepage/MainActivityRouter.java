/*
 * Swaps the activity's main fragment container to a new screen with fade animations, keeping at
 * most one routed entry on the back stack. openFragment does the work. The two show methods build
 * the login fragment or the account container fragment with the given toolbar style and route it
 * through openFragment.
 */
package app.homepage;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lebs.android.R;

import app.account.ToolbarStyle;

import app.account.menu.AccountContainerFragment;

import app.base.BaseActivity;

import app.account.auth.LoginFragment;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityRouter {
    /**
     * Shared back-stack name; every routed transaction is added under it so the next route can pop
     * it.
     */
    public final String backstackTag;
    public final BaseActivity activity;

    public MainActivityRouter(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.backstackTag = "backstackRootTag";
    }

    public final void openFragment(Fragment fragment, String str) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        String backstackTag = this.backstackTag;
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named backstackTag and every entry
        // above it are popped. The pop is queued before the new transaction, so it runs first.
        supportFragmentManager.popBackStack(backstackTag, 1);

        FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager2.beginTransaction();
        // Enter, exit, pop-enter and pop-exit all use the fade animations.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        transaction.replace(R.id.fragmentContainer, fragment, str);
        // Pressing back on the new screen pops this entry and returns to whatever lay beneath the
        // routed entries.
        transaction.addToBackStack(this.backstackTag);
        transaction.commit();
    }

    public final void showAccountLogin(ToolbarStyle toolbarStyle) {
        Intrinsics.checkNotNullParameter(toolbarStyle, "toolbarStyle");
        openFragment(LoginFragment.newInstance(toolbarStyle, LoginFragment.LoginScreenType.AccountLogin), this.backstackTag);
    }

    public final void showToolbarFragment(ToolbarStyle toolbarStyle) {
        Intrinsics.checkNotNullParameter(toolbarStyle, "toolbarStyle");
        Intrinsics.checkNotNullParameter(toolbarStyle, "toolbarStyle");
        Fragment accountContainerFragment = new AccountContainerFragment();
        // The fragment reads its style from the "toolbar_style" argument.
        accountContainerFragment.setArguments(BundleKt.bundleOf(new Pair<>("toolbar_style", toolbarStyle)));
        openFragment(accountContainerFragment, this.backstackTag);
    }
}
