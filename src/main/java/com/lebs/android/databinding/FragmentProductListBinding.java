/*
 * Binds fragment_product_list to typed fields: the toolbar with its two titles, filter and basket
 * buttons, an orientation toggle, the product RecyclerView, a progress bar and a no-results
 * message. inflate loads the layout and passes its root to bind, which looks up the eleven ids and
 * hands them with the root to the private constructor. Callers reach the views through the public
 * fields and show getRoot().
 */
package com.lebs.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravex.ui.views.BasketToolbarView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lebs.android.R;

/**
 * View binding of layout fragment_product_list, written as the view binding generator would.
 */
public final class FragmentProductListBinding {
    private final LinearLayout rootView;

    /**
     * A BasketToolbarView, whose setup(count) writes the count into its badge and hides the badge
     * for a count of zero or less.
     */
    public final BasketToolbarView fragmentProductListBasketButtonToolbar;

    /**
     * fragmentProductListFilterButton and fragmentProductListFilterButtonToolbar are separate
     * views with separate ids, so a change made to one does not reach the other.
     */
    public final MaterialButton fragmentProductListFilterButton;

    public final MaterialButton fragmentProductListFilterButtonToolbar;

    public final RecyclerView fragmentProductListList;

    public final MaterialButton fragmentProductListOrientationToggle;

    public final ProgressBar fragmentProductListProgress;

    public final FrameLayout fragmentProductListTitleContainer;

    public final MaterialToolbar fragmentProductListToolbar;

    /**
     * The centre title and the start title are distinct views; the binding holds both, and nothing
     * here decides which of them shows text.
     */
    public final AppCompatTextView fragmentProductListToolbarCenterTitle;

    public final AppCompatTextView fragmentProductListToolbarTitle;

    public final TextView fragmentProductNoResultsMessage;

    /**
     * Called only from bind, so its arguments all come from one inflated root.
     */
    private FragmentProductListBinding(LinearLayout rootView, BasketToolbarView fragmentProductListBasketButtonToolbar,
            MaterialButton fragmentProductListFilterButton, MaterialButton fragmentProductListFilterButtonToolbar,
            RecyclerView fragmentProductListList, MaterialButton fragmentProductListOrientationToggle,
            ProgressBar fragmentProductListProgress, FrameLayout fragmentProductListTitleContainer,
            MaterialToolbar fragmentProductListToolbar, AppCompatTextView fragmentProductListToolbarCenterTitle,
            AppCompatTextView fragmentProductListToolbarTitle, TextView fragmentProductNoResultsMessage) {
        this.rootView = rootView;
        this.fragmentProductListBasketButtonToolbar = fragmentProductListBasketButtonToolbar;
        this.fragmentProductListFilterButton = fragmentProductListFilterButton;
        this.fragmentProductListFilterButtonToolbar = fragmentProductListFilterButtonToolbar;
        this.fragmentProductListList = fragmentProductListList;
        this.fragmentProductListOrientationToggle = fragmentProductListOrientationToggle;
        this.fragmentProductListProgress = fragmentProductListProgress;
        this.fragmentProductListTitleContainer = fragmentProductListTitleContainer;
        this.fragmentProductListToolbar = fragmentProductListToolbar;
        this.fragmentProductListToolbarCenterTitle = fragmentProductListToolbarCenterTitle;
        this.fragmentProductListToolbarTitle = fragmentProductListToolbarTitle;
        this.fragmentProductNoResultsMessage = fragmentProductNoResultsMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parent-less inflate, for callers that attach getRoot() themselves.
     */
    public static FragmentProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own view; parent supplies
        // layout params only, and a true attachToParent requires it to be non-null.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductListBinding bind(View rootView) {
        // No lookup is null-checked here, so an id missing from the layout gives a null field
        // rather than an exception; the LinearLayout cast throws ClassCastException for any other
        // root type.
        return new FragmentProductListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fragmentProductListBasketButtonToolbar),
                rootView.findViewById(R.id.fragmentProductListFilterButton),
                rootView.findViewById(R.id.fragmentProductListFilterButtonToolbar),
                rootView.findViewById(R.id.fragmentProductListList),
                rootView.findViewById(R.id.fragmentProductListOrientationToggle),
                rootView.findViewById(R.id.fragmentProductListProgress),
                rootView.findViewById(R.id.fragmentProductListTitleContainer),
                rootView.findViewById(R.id.fragmentProductListToolbar),
                rootView.findViewById(R.id.fragmentProductListToolbarCenterTitle),
                rootView.findViewById(R.id.fragmentProductListToolbarTitle),
                rootView.findViewById(R.id.fragmentProductNoResultsMessage));
    }
}
