/*
 * Restyles a tab's label when the selection changes. The newly selected tab gets the theme's
 * selected label style, and the tab left behind gets the normal one. Both go through ThemeApplier
 * with the shared typeface loader. Each handler searches the tab's view for its first TextView
 * child and does nothing when the tab, its view or such a child is missing. Reselecting a tab
 * changes nothing.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.TabBarTheme;
import com.dorravex.model.config.theme.brands.TabStyle;

import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

public final class TabTypefaceListener implements TabLayout.OnTabSelectedListener {
    public final TabBarTheme theme;
    public final TypefaceLoader typefaceLoader;

    public TabTypefaceListener(TabBarTheme tabBarTheme, TypefaceLoader typefaceLoader) {
        this.theme = tabBarTheme;
        this.typefaceLoader = typefaceLoader;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            TabLayout.TabView tabView = tab.view;
            if (tabView != null) {
                View view = findTextView(tabView);
                if (view != null) {
                    // A missing theme or selectedTabStyle leaves labelTheme null, and that null is
                    // still handed to ThemeApplier.
                    LabelTheme labelTheme = null;
                    TabBarTheme tabBarTheme = this.theme;
                    if (tabBarTheme != null) {
                        TabStyle tabStyle = tabBarTheme.selectedTabStyle;
                        if (tabStyle != null) {
                            labelTheme = tabStyle.label;
                        }
                    }
                    // The cast holds because findTextView returns only TextView children.
                    ThemeApplier.applyLabelTheme(labelTheme, this.typefaceLoader, (TextView) view);
                }
            }
        }
    }

    /**
     * Applies the normal tabStyle label theme, with the same null checks as onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            TabLayout.TabView tabView = tab.view;
            if (tabView != null) {
                View view = findTextView(tabView);
                if (view != null) {
                    LabelTheme labelTheme = null;
                    TabBarTheme tabBarTheme = this.theme;
                    if (tabBarTheme != null) {
                        TabStyle tabStyle = tabBarTheme.tabStyle;
                        if (tabStyle != null) {
                            labelTheme = tabStyle.label;
                        }
                    }
                    ThemeApplier.applyLabelTheme(labelTheme, this.typefaceLoader, (TextView) view);
                }
            }
        }
    }

    // Returns the first child of the tab view that is a TextView, or null.
    private static View findTextView(TabLayout.TabView tabView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabView, "$this$children");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabView, "$this$iterator");
        // Only direct children are checked, so a TextView nested deeper is not found.
        Iterator<View> iterator = ViewGroupKt.iterator(tabView);
        while (iterator.hasNext()) {
            View child = iterator.next();
            if (child instanceof TextView) {
                return child;
            }
        }
        return null;
    }
}
