/*
 * Feeds a two-page pager: page 0 is the basket screen and page 1 is the bookmarks screen, both
 * built without an action bar and titled by the two strings given at construction.
 */
package app.basket.ui2;

import androidx.fragment.app.Fragment;

import app.basket.ui.BasketFragment;
import app.bookmarks.ui.BookmarksFragment;
import app.ui.ToolbarStyle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public String firstTitle;
    public String secondTitle;

    public TabPagerAdapter(FragmentManager fm, String firstTitle2, String secondTitle2) {
        super(fm);
        this.firstTitle = firstTitle2;
        this.secondTitle = secondTitle2;
    }

    @Override
    public int getCount() {
        // Fixed at two; getItem and getPageTitle treat any index other than 0 as the second page.
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        // Each call builds a new fragment instance.
        if (i == 0) {
            ToolbarStyle toolbarStyle = ToolbarStyle.NoActionBar;
            return BasketFragment.newInstance(toolbarStyle);
        }
        ToolbarStyle toolbarStyle2 = ToolbarStyle.NoActionBar;
        return BookmarksFragment.newInstance(toolbarStyle2);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            return this.firstTitle;
        }
        return this.secondTitle;
    }
}
