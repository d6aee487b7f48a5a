/*
 * Binds the brands_fragment layout, a LinearLayout root holding a progress bar, a search
 * container, tabs, a toolbar, a toolbar title and a ViewPager2, to one public field each. inflate
 * loads the layout and passes its root to bind, which fetches and null-checks the six views in a
 * fixed order and builds the binding only when all are present. The fields are set once in the
 * private constructor and never change.
 */
package com.lebs.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lebs.android.R;

/**
 * View binding of layout brands_fragment, written in the shape of a generated one: one field per
 * view with an id, the root, inflate and bind.
 */
public final class BrandsFragmentBinding {
    private final LinearLayout rootView;

    public final ProgressBar fragmentBrandsProgress;

    public final FrameLayout fragmentBrandsSearchLayout;

    public final TabLayout fragmentBrandsTabs;

    public final Toolbar fragmentBrandsToolbar;

    public final TextView fragmentBrandsToolbarTitle;

    public final ViewPager2 fragmentBrandsViewPager;

    /**
     * Reachable only from bind, after every argument has passed its null check.
     */
    private BrandsFragmentBinding(LinearLayout rootView, ProgressBar fragmentBrandsProgress,
            FrameLayout fragmentBrandsSearchLayout, TabLayout fragmentBrandsTabs,
            Toolbar fragmentBrandsToolbar, TextView fragmentBrandsToolbarTitle,
            ViewPager2 fragmentBrandsViewPager) {
        this.rootView = rootView;
        this.fragmentBrandsProgress = fragmentBrandsProgress;
        this.fragmentBrandsSearchLayout = fragmentBrandsSearchLayout;
        this.fragmentBrandsTabs = fragmentBrandsTabs;
        this.fragmentBrandsToolbar = fragmentBrandsToolbar;
        this.fragmentBrandsToolbarTitle = fragmentBrandsToolbarTitle;
        this.fragmentBrandsViewPager = fragmentBrandsViewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BrandsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrandsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root; parent, when given,
        // only supplies layout params, and attaching happens by hand below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.brands_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id the layout lacks.
     */
    public static BrandsFragmentBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it names the view that was absent.
        int id;
        // Every failed lookup breaks out of this labelled block to the shared throw below; falling
        // through to the return means all six views were found. For example, a layout with no
        // fragment_brands_tabs breaks at the third check with id holding that view's id.
        missingId: {
            id = R.id.fragment_brands_progress;
            ProgressBar fragmentBrandsProgress = rootView.findViewById(id);
            if (fragmentBrandsProgress == null) {
                break missingId;
            }

            id = R.id.fragment_brands_search_layout;
            FrameLayout fragmentBrandsSearchLayout = rootView.findViewById(id);
            if (fragmentBrandsSearchLayout == null) {
                break missingId;
            }

            id = R.id.fragment_brands_tabs;
            TabLayout fragmentBrandsTabs = rootView.findViewById(id);
            if (fragmentBrandsTabs == null) {
                break missingId;
            }

            id = R.id.fragment_brands_toolbar;
            Toolbar fragmentBrandsToolbar = rootView.findViewById(id);
            if (fragmentBrandsToolbar == null) {
                break missingId;
            }

            id = R.id.fragment_brands_toolbar_title;
            TextView fragmentBrandsToolbarTitle = rootView.findViewById(id);
            if (fragmentBrandsToolbarTitle == null) {
                break missingId;
            }

            id = R.id.fragment_brands_view_pager;
            ViewPager2 fragmentBrandsViewPager = rootView.findViewById(id);
            if (fragmentBrandsViewPager == null) {
                break missingId;
            }

            // The root cast assumes rootView is the layout's LinearLayout; any other view type
            // throws ClassCastException.
            return new BrandsFragmentBinding((LinearLayout) rootView, fragmentBrandsProgress,
                    fragmentBrandsSearchLayout, fragmentBrandsTabs, fragmentBrandsToolbar,
                    fragmentBrandsToolbarTitle, fragmentBrandsViewPager);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
