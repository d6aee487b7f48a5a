/*
 * Handles a click by opening the menu item's category through the owning fragment's tab navigator,
 * passing the item's id and title. If the fragment's navigator has not been set yet, the click
 * throws an uninitialized-property exception naming router.
 */
package app.discover.ui;

import android.view.View;

import com.dorravex.model.config.CategoryMenuItem;

import app.homepage.Navigator;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemClickListener2 implements View.OnClickListener {
    public final CategoryMenuItem menuItem;
    public final DiscoverFragment owner;

    public CategoryItemClickListener2(DiscoverFragment discoverFragment, CategoryMenuItem categoryMenuItem) {
        this.owner = discoverFragment;
        this.menuItem = categoryMenuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Navigator navigator = this.owner.tabNavigator;
        if (navigator != null) {
            String str = this.menuItem.id;
            Navigator.openCategory$default(navigator, str, this.menuItem.title, false, 4);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
    }
}
