/*
 * Binds the views of the discover screen's layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which looks up eighteen ids below that root and passes them to the
 * constructor. The constructor keeps ten of the values, the root included, as public final fields.
 * Every lookup goes through find, which throws when an id is absent, so a binding either holds
 * every required view or is never built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.discover.SeachBarView;

public final class DiscoverLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView homepageSwitcher;
    public final FloatingActionButton floatingActionButton;
    public final ImageView toolbarLogo;
    public final LinearLayout listContainer;
    public final ConstraintLayout rootView;
    public final ScrollView scrollView;
    public final SeachBarView searchBarView;
    public final ConstraintLayout standardToolbarLayout;
    public final TextView toolbarTitleText;

    /**
     * Field names follow the layout ids rather than the parameter names. For example, bind reads
     * R.id.floatingActionButton into btnGotoTop, which is stored as floatingActionButton, and
     * R.id.homepageSwitcher into bannerImage, which is stored as homepageSwitcher.
     */
    public DiscoverLayoutBinding(ConstraintLayout rootView, AccountToolbarButtonView btnAccount, AccountToolbarButtonView btnAccount2, AppBarLayout appBarLayout, BasketToolbarButtonView btnBasket, BookmarkToolbarButtonView btnBookmark, Barrier buttonBarrier, FloatingActionButton btnGotoTop, ImageView logoImage, LinearLayout mainLayout, View spacer, ScrollView scrollView, SeachBarView searchBar, SearchToolbarButtonView btnSearch, SearchToolbarButtonView btnSearch2, ConstraintLayout toolbarLayout, TextView toolbarTitleText, Toolbar toolbar, ImageView bannerImage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.floatingActionButton = btnGotoTop;
        this.toolbarLogo = logoImage;
        this.listContainer = mainLayout;
        this.scrollView = scrollView;
        this.searchBarView = searchBar;
        this.standardToolbarLayout = toolbarLayout;
        this.toolbarTitleText = toolbarTitleText;
        this.homepageSwitcher = bannerImage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DiscoverLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // and bind needs that root to cast it to ConstraintLayout; parent still supplies the
        // layout params. When attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.discover_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of res/layout/discover_layout.xml by id, in constructor order.
     */
    public static DiscoverLayoutBinding bind(View rootView) {
        // Each find call infers its view type from the constructor parameter in the same position.
        // Swapping two arguments here would change which view fills which field, or throw
        // ClassCastException; a root that is not a ConstraintLayout throws as well.
        return new DiscoverLayoutBinding((ConstraintLayout) rootView,
                find(rootView, R.id.btnAccount), find(rootView, R.id.btnAccount2),
                find(rootView, R.id.appBarLayout), find(rootView, R.id.btnBasket),
                find(rootView, R.id.btnBookmark), find(rootView, R.id.buttonBarrier),
                find(rootView, R.id.floatingActionButton), find(rootView, R.id.toolbarLogo),
                find(rootView, R.id.listContainer), find(rootView, R.id.spacer),
                find(rootView, R.id.scrollView), find(rootView, R.id.searchBarView),
                find(rootView, R.id.btnSearch), find(rootView, R.id.btnSearch2),
                find(rootView, R.id.standardToolbarLayout), find(rootView, R.id.toolbarTitleText),
                find(rootView, R.id.toolbar), find(rootView, R.id.homepageSwitcher));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id back into its resource name, so the exception
            // message names the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
