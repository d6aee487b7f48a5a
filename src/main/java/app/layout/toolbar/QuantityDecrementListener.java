/*
 * Decreases a picker's quantity on click: the listener keeps one QuantityPickerView and hands
 * adjustQuantity that picker's step size, negated.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.QuantityPickerView;

public final class QuantityDecrementListener implements View.OnClickListener {
    public final QuantityPickerView pickerView;

    public QuantityDecrementListener(QuantityPickerView quantityPickerView) {
        this.pickerView = quantityPickerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With an increment of 5, adjustQuantity receives -5.
        QuantityPickerView.adjustQuantity(this.pickerView, -1 * this.pickerView.getQuantityIncrements());
    }
}
