/*
 * Groups the quantity picker's root layout, add and subtract buttons and count text into final
 * fields set once by the constructor. QuantityPicker builds it only after checking that each of
 * these views was found.
 */
package app.product.views.quantitypicker;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class QuantityPickerBinding {
    public final ConstraintLayout root;

    public final Button addButton;

    public final TextView quantityText;

    public final Button subtractButton;

    public QuantityPickerBinding(
        final ConstraintLayout root,
        final Button addButton,
        final ConstraintLayout constraintLayout,
        final TextView quantityTextView,
        final Button subtractButton
    ) {
        this.root = root;
        this.addButton = addButton;
        // The quantityTextView parameter is stored under the field name quantityText.
        this.quantityText = quantityTextView;
        this.subtractButton = subtractButton;
    }
}
