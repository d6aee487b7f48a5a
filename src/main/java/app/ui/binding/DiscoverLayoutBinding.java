package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;
import com.dorravex.android.ui.common.widget.BookmarkToolbarButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.discover.SeachBarView;

public final class DiscoverLayoutBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView bannerImage;
    public final FloatingActionButton btnGotoTop;
    public final ImageView logoImage;
    public final LinearLayout mainLayout;
    public final ConstraintLayout rootView;
    public final ScrollView scrollView;
    public final SeachBarView searchBar;
    public final ConstraintLayout toolbarLayout;
    public final TextView toolbarTitleText;

    /**
     * Arguments are positional, and several neighbours share a type: two AccountToolbarButtonView,
     * two SearchToolbarButtonView, and ImageView for both logoImage and bannerImage. Swapping any
     * of them still compiles. Only the ten fields below are kept.
     */
    public DiscoverLayoutBinding(ConstraintLayout rootView, AccountToolbarButtonView btnAccount, AccountToolbarButtonView btnAccount2, AppBarLayout appBarLayout, BasketToolbarButtonView btnBasket, BookmarkToolbarButtonView btnBookmark, Barrier buttonBarrier, FloatingActionButton btnGotoTop, ImageView logoImage, LinearLayout mainLayout, View spacer, ScrollView scrollView, SeachBarView searchBar, SearchToolbarButtonView btnSearch, SearchToolbarButtonView btnSearch2, ConstraintLayout toolbarLayout, TextView toolbarTitleText, Toolbar toolbar, ImageView bannerImage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnGotoTop = btnGotoTop;
        this.logoImage = logoImage;
        this.mainLayout = mainLayout;
        this.scrollView = scrollView;
        this.searchBar = searchBar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleText = toolbarTitleText;
        this.bannerImage = bannerImage;
    }
}
