/*
 * Inflates the quantity picker layout, confirms that its add button, count text and subtract
 * button exist, and wraps them in a QuantityPickerBinding. The inflated root is then added as this
 * frame's child. The lookups run in a fixed order, and missingId follows the id being looked up,
 * so the first view found absent is the one named in the thrown NullPointerException. On success
 * the picker sets its own wrap-content params with a top margin and makes the count text
 * auto-size.
 */
package app.product.card.description;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.lebs.android.R;

import app.product.views.quantitypicker.QuantityPickerBinding;

public final class QuantityPicker extends FrameLayout {

    public final QuantityPickerBinding binding;

    public QuantityPicker(final Context context, final AttributeSet attributeSet, final int theme) {
        // The third argument reaches FrameLayout as its defStyleAttr.
        super(context, attributeSet, theme);
        // With a null parent and attachToRoot false, the root's XML layout params are not applied,
        // and the view is attached by hand further down.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_product_quantity_picker, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.addButton;
        final Button addButton = (Button) view.findViewById(R.id.addButton);
        if (addButton != null) {
            // This cast requires the layout's root element to be a ConstraintLayout; any other
            // root type fails with ClassCastException.
            final ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.quantityTextView;
            final TextView quantityTextView = (TextView) view.findViewById(R.id.quantityTextView);
            if (quantityTextView != null) {
                missingId = R.id.subtractButton;
                final Button subtractButton = (Button) view.findViewById(R.id.subtractButton);
                if (subtractButton != null) {
                    this.binding = new QuantityPickerBinding(root, addButton, root, quantityTextView, subtractButton);

                    final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the top margin is non-zero; it comes from a dimension resource and is
                    // converted to whole pixels.
                    params.setMargins(0,
                        getResources().getDimensionPixelOffset(R.dimen.plp_horizontal_card_description_top_margin),
                        0, 0);
                    this.setLayoutParams(params);
                    this.addView(root);

                    // The count text size is chosen between 1 sp and 14 sp, in 1 sp steps, to fit
                    // the view's bounds.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(quantityTextView, 1, 14, 1, TypedValue.COMPLEX_UNIT_SP);
                    return;
                }
            }
        }
        // Reached only when a lookup returns null; if the count text is missing, missingId holds
        // R.id.quantityTextView and its full resource name goes into the message.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final QuantityPickerBinding getBinding() {
        return this.binding;
    }
}
