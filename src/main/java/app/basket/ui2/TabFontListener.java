/*
 * Restyles the label of a TabLayout tab as it changes state. On unselect, the first TextView
 * directly inside the tab's view gets the typeface named by the config's buttonFontType. On
 * select, it gets the one named by selectedButtonFontType. Both fonts are loaded by name through
 * the fragment's typeface loader each time a callback fires. A null tab, no view, no TextView
 * child, no font name, or a name that yields no typeface ends the callback without touching the
 * tab.
 */
package app.basket.ui2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dorravex.model.config.BasketWishlistThemeConfig;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;
import kotlin.sequences.Sequence;

/**
 * Looks up the first TextView inside a tab and applies the font configured for that tab state.
 */
public final class TabFontListener implements TabLayout.OnTabSelectedListener {
    public final BasketWishlistThemeConfig config;
    /**
     * Read on every callback for its typeface loader; no loaded typeface is kept between
     * callbacks.
     */
    public final BasketWishlistFragment fontProvider;

    public TabFontListener(BasketWishlistThemeConfig config, BasketWishlistFragment fragment) {
        this.config = config;
        this.fontProvider = fragment;
    }

    /**
     * Nothing happens here, so a reselected tab keeps whatever font onTabSelected last applied.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.TabView view;
        if (tab == null) {
            view = null;
        } else {
            view = tab.view;
        }
        // getChildren yields only the direct children of the tab view, so a TextView nested deeper
        // is never found.
        Sequence<View> children = view == null ? null : ViewGroupKt.getChildren(view);
        if (children != null) {
            Object obj;
            Iterator<View> it = children.iterator();
            // Stops at the first TextView; obj ends null when no child is a TextView, and the null
            // check below then skips the restyle.
            while (true) {
                Iterator<View> childIterator = it;
                if (!childIterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = childIterator.next();
                if (obj instanceof TextView) {
                    break;
                }
            }
            View view2 = (View) obj;
            if (view2 != null) {
                BasketWishlistThemeConfig basketWishlistThemeConfig = this.config;
                BasketWishlistFragment basketWishlistFragment = this.fontProvider;
                // A null buttonFontType leaves the label with whatever typeface it had, possibly
                // the selected one.
                String str = basketWishlistThemeConfig.buttonFontType;
                if (str != null) {
                    Typeface typeface = basketWishlistFragment.getTypefaces().loadTypeface(str);
                    // A font name the loader cannot resolve leaves the label's current typeface as
                    // is.
                    if (typeface != null) {
                        ((TextView) view2).setTypeface(typeface);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Same lookup as onTabUnselected, but it uses selectedButtonFontType.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabLayout.TabView view;
        if (tab == null) {
            view = null;
        } else {
            view = tab.view;
        }
        Sequence<View> children = view == null ? null : ViewGroupKt.getChildren(view);
        if (children != null) {
            Object obj;
            Iterator<View> it = children.iterator();
            while (true) {
                Iterator<View> childIterator = it;
                if (!childIterator.hasNext()) {
                    obj = null;
                    break;
                }
                obj = childIterator.next();
                if (obj instanceof TextView) {
                    break;
                }
            }
            View view2 = (View) obj;
            if (view2 != null) {
                BasketWishlistThemeConfig basketWishlistThemeConfig = this.config;
                BasketWishlistFragment basketWishlistFragment = this.fontProvider;
                String str = basketWishlistThemeConfig.selectedButtonFontType;
                if (str != null) {
                    Typeface typeface = basketWishlistFragment.getTypefaces().loadTypeface(str);
                    if (typeface != null) {
                        ((TextView) view2).setTypeface(typeface);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
