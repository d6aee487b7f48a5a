/*
 * Opens trending products for a title and an optional tag, choosing the screen by
 * useProductsListV2. With the flag on, a ProductListFragment built on a TRENDING listing source
 * replaces the fragment container. Otherwise the products activity is started with feed type, tag
 * and title extras.
 */
package app.discover.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.homepage.Navigator;
import app.product.listing.ListingSource;
import app.ui.ToolbarStyle;
import app.product.row.ProductListFragment;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.NostoProductsActivity;

import java.util.Objects;

public final class TrendingProductsClickListener implements View.OnClickListener {
    public final CategoriesFragment host;

    public final String title;

    public final String tag;

    public TrendingProductsClickListener(CategoriesFragment host, String title, String tag) {
        this.host = host;
        this.title = title;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        Navigator navigator = this.host.getRouter();
        String title = this.title;
        String tag = this.tag;
        // A null useProductsListV2 counts as off, which starts the activity.
        if (Objects.equals(navigator.config.getInfo().useProductsListV2, true)) {
            // A null tag becomes an empty string for the fragment source.
            final String tagString = (tag == null) ? "" : tag;
            final ListingSource source = new ListingSource.Nosto(ListingSource.Nosto.NostoType.TRENDING, tagString, title);
            final ToolbarStyle style = ToolbarStyle.BackButtonLowercaseTitle;
            ProductListFragment fragment = ProductListFragment.newInstance(source, style, title);
            FragmentManager manager = navigator.activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Fade in and fade out are used both on entering and on popping back.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.fragmentContainer, fragment, null);
            // The back-stack entry lets Back return to the previous screen; Filters is only its
            // name.
            transaction.addToBackStack("Filters");
            transaction.commit();
        } else {
            Intent intent = new Intent(navigator.activity, NostoProductsActivity.class);
            // The feed type is sent as the name string of TrendingNow.
            intent.putExtra("NOSTO_TYPE_EXTRA", NostoProductsActivity.ProductFeedType.TrendingNow.name());
            // This path passes the tag unchanged, so the extra may be null.
            intent.putExtra("NOSTO_TAG_EXTRA", tag);
            intent.putExtra("TITLE_EXTRA", title);
            navigator.activity.startActivity(intent);
        }
    }
}
