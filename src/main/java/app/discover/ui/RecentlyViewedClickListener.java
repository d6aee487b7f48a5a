/*
 * Opens the recently viewed products when tapped, choosing the screen by the config flag
 * useProductsListV2. With the flag on, a ProductListFragment for the recently viewed source
 * replaces the fragment container. Otherwise RecentlyViewedActivity is started.
 */
package app.discover.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.homepage.Navigator;
import app.product.listing.ListingSource;
import app.ui.ToolbarStyle;
import app.product.row.ProductListFragment;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;

import java.util.Objects;

public final class RecentlyViewedClickListener implements View.OnClickListener {
    public final CategoriesFragment host;

    public RecentlyViewedClickListener(CategoriesFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Navigator navigator = this.host.getRouter();
        // Comparing with true through Objects.equals treats a null useProductsListV2 as off, so the
        // activity path is taken.
        if (Objects.equals(navigator.config.getInfo().useProductsListV2, true)) {
            FragmentActivity activity = navigator.activity;
            // The title is the localized recently viewed string from the activity's resources.
            String categoryTitle = activity.getString(R.string.recently_viewed);
            final ListingSource source = ListingSource.RecentlyViewed.INSTANCE;
            final ToolbarStyle style = ToolbarStyle.BackButtonLowercaseTitle;
            ProductListFragment fragment = ProductListFragment.newInstance(source, style, categoryTitle);
            FragmentManager manager = navigator.activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The four animations are for enter and exit, then for the pop enter and exit played
            // when going back.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.fragmentContainer, fragment, null);
            // Adding to the back stack lets Back pop this fragment and restore the previous one;
            // Filters is only the entry's name.
            transaction.addToBackStack("Filters");
            transaction.commit();
        } else {
            Intent intent = new Intent(navigator.activity, RecentlyViewedActivity.class);
            navigator.activity.startActivity(intent);
        }
    }
}
