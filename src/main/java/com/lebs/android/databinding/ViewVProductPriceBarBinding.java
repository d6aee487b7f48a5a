/*
 * Binds view_v_product_price_bar, whose ConstraintLayout root holds the price, sale price,
 * original price and discount amount text views. inflate loads the layout and passes its root to
 * bind, which first confirms the four text views exist and only then builds the binding. The root
 * is stored twice, as root and as productPriceBarLayout.
 */
package com.lebs.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lebs.android.R;

/**
 * The view binding of layout view_v_product_price_bar, written as the build tools would generate
 * it: one field per view with an id, the root first.
 */
public final class ViewVProductPriceBarBinding {
    /**
     * Public here, unlike the private rootView of the other bindings, and the same object as
     * productPriceBarLayout.
     */
    public final ConstraintLayout root;
    public final TextView discountAmountTextView;
    public final TextView originalPriceTextView;
    public final TextView priceTextView;
    public final ConstraintLayout productPriceBarLayout;
    public final TextView salePriceTextView;

    /**
     * Public, so a caller can build a binding from views it already holds, skipping bind's checks.
     */
    public ViewVProductPriceBarBinding(ConstraintLayout rootView, TextView discountAmountTextView,
            TextView originalPriceTextView, TextView priceTextView, ConstraintLayout productPriceBarLayout,
            TextView salePriceTextView) {
        this.root = rootView;
        this.discountAmountTextView = discountAmountTextView;
        this.originalPriceTextView = originalPriceTextView;
        this.priceTextView = priceTextView;
        this.productPriceBarLayout = productPriceBarLayout;
        this.salePriceTextView = salePriceTextView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ViewVProductPriceBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_v_product_price_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view of the layout that is missing.
     */
    public static ViewVProductPriceBarBinding bind(View rootView) {
        // productPriceBarLayout is not among these ids because bind uses the root itself for that
        // field.
        int[] ids = {R.id.discountAmountTextView, R.id.originalPriceTextView, R.id.priceTextView, R.id.salePriceTextView};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // Each view is looked up a second time after the loop; the loop has already proved all
        // four non-null.
        return new ViewVProductPriceBarBinding(layout, rootView.findViewById(R.id.discountAmountTextView),
                rootView.findViewById(R.id.originalPriceTextView), rootView.findViewById(R.id.priceTextView), layout,
                rootView.findViewById(R.id.salePriceTextView));
    }
}
