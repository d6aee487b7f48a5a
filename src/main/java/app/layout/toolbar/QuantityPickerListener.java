/*
 * Click handler that changes the picker's quantity by the picker's own increment step, read at
 * click time.
 */
package app.layout.toolbar;

import android.view.View;

import com.dorravex.android.ui.common.widget.QuantityPickerView;

public final class QuantityPickerListener implements View.OnClickListener {
    public final QuantityPickerView quantityPickerView;

    public QuantityPickerListener(QuantityPickerView quantityPickerView) {
        this.quantityPickerView = quantityPickerView;
    }

    @Override
    public final void onClick(View v) {
        QuantityPickerView quantityPickerView = this.quantityPickerView;
        QuantityPickerView.adjustQuantity(quantityPickerView, quantityPickerView.getQuantityIncrements());
    }
}
