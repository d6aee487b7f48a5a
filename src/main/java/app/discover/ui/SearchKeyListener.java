/*
 * Runs a search when Enter is pressed in the search bar. On the key-down of Enter it reads the
 * query and then opens results, either as a ProductListFragment for a Search source or through
 * SearchActivity depending on useProductsListV2. It then clears the field. Every other key event
 * is left to other handlers.
 */
package app.discover.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.homepage.Navigator;
import app.product.listing.ListingSource;
import app.ui.ToolbarStyle;
import app.product.row.ProductListFragment;

import com.lebs.android.R;
import com.dorravex.android.ui.discover.SeachBarView;
import com.dorravex.android.ui.discover.SearchActivity;

import java.util.Objects;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SeachBarView searchBar;

    public SearchKeyListener(SeachBarView searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down is acted on, so one press of Enter searches once; the matching key-up
        // falls through and returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            Navigator navigator = this.searchBar.getRouter();
            EditText searchQuery = (EditText)this.searchBar.findViewById(R.id.searchQueryEditText);
            // The term is copied to a String here, so clearing the field later does not change
            // what is searched; an empty term is searched too.
            String searchTerm = searchQuery.getText().toString();
            timber.log.Timber.d("Navigating to search: " + searchTerm, new Object[0]);
            // A null useProductsListV2 counts as off, which starts the search activity.
            if (Objects.equals(navigator.config.getInfo().useProductsListV2, true)) {
                FragmentActivity activity = navigator.activity;
                String categoryTitle = activity.getString(R.string.fragment_product_title_results);
                final ListingSource source = new ListingSource.Search(searchTerm);
                final ToolbarStyle style = ToolbarStyle.BackButtonLowercaseTitle;
                ProductListFragment fragment = ProductListFragment.newInstance(source, style, categoryTitle);
                FragmentManager manager = navigator.activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,android.R.anim.fade_in, android.R.anim.fade_out);
                // Results replace the fragment container with fades and a Filters back-stack
                // entry, so Back returns to the previous screen.
                transaction.replace(R.id.fragmentContainer, fragment, null);
                transaction.addToBackStack("Filters");
                transaction.commit();
            } else {
                Intent intent = new Intent(navigator.activity, SearchActivity.class);
                intent.putExtra("SEARCH_TERM_EXTRA", searchTerm);
                navigator.activity.startActivity(intent);
            }
            ((EditText)this.searchBar.findViewById(R.id.searchQueryEditText)).getText().clear();
            // Returning true marks the Enter key-down as consumed once the field has been cleared.
            return true;
        }
        return false;
    }
}
