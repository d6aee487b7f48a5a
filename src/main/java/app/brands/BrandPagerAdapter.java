/*
 * Provides one pager page per category menu item, each titled with that item's title.
 */
package app.brands;

import androidx.fragment.app.Fragment;

import com.dorravex.model.config.CategoryMenuItem;

import app.ui.ToolbarStyle;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class BrandPagerAdapter extends FragmentStatePagerAdapter {
	public final List<CategoryMenuItem> items;

	public BrandPagerAdapter(FragmentManager fragmentManager, List<CategoryMenuItem> list) {
		super(fragmentManager);
		this.items = list;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return this.items.get(position).title;
	}

	@Override
	public Fragment getItem(int i) {
		// The page fragment is built from the position alone, so it receives the index rather than
		// the item; the state adapter may destroy such fragments and later ask for them again.
		return BrandsFragment.newInstance(i, ToolbarStyle.UppercaseTitle);
	}
}
