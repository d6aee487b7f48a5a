/*
 * Fragment lifecycle listener that shows or hides the activity's bottom navigation bar each time a
 * fragment resumes, based only on that fragment's type.
 */
package app.homepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.lebs.android.databinding.ActivityMainBinding;

import app.account.details.AccountDetailsHostFragment;

import app.filter.ui.CategoryFilterFragment;

import app.start.ui.StartScreenFragment;

import app.product.row.ProductListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavBarVisibilityCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final ActivityMainBinding mainActivityBinding;

    public NavBarVisibilityCallbacks(ActivityMainBinding mainActivityBinding) {
        this.mainActivityBinding = mainActivityBinding;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        // The bar is hidden for product lists, category filters, account details hosts and the
        // start screen, and shown for any other fragment.
        boolean showNavView = !((f instanceof ProductListFragment) 
                || (f instanceof CategoryFilterFragment) 
                || (f instanceof AccountDetailsHostFragment) 
                || (f instanceof StartScreenFragment));

        BottomNavigationView bottomNavigationView = mainActivityBinding.navView;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "mainActivityBinding.navView");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout space.
        bottomNavigationView.setVisibility(showNavView ? 0 : 8);
    }
}
