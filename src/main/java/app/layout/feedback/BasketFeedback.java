/*
 * Turns each add-to-basket outcome into user feedback on the held activity. Blocking cases get an
 * alert dialog: no selection made, or the product sold out. Non-blocking cases get a short toast:
 * added, or low in stock. No state changes, so any callback may fire any number of times.
 */
package app.layout.feedback;

import android.widget.Toast;

import com.lebs.android.R;

import app.base.BaseActivity;

import app.layout.toolbar.AlertDialogsKt;

import app.ui.AddToBasketCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BasketFeedback implements AddToBasketCallback {
    public final BaseActivity baseActivity;

    public BasketFeedback(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        this.baseActivity = baseActivity;
    }

    @Override
    public void onUnknownResult() {
        // Shows an alert titled make_a_selection with the matching message; the same helper serves
        // onOutOfStock.
        AlertDialogsKt.showAlertWithDefault$default(this.baseActivity, R.string.make_a_selection, R.string.please_make_a_selection_before_adding_to_your_basket, null, 4);
    }

    @Override
    public void onAddedToBasket() {
        // Duration 0 is Toast.LENGTH_SHORT; onNoMoreInStock uses the same short toast.
        Toast.makeText(this.baseActivity, R.string.added_to_basket, 0).show();
    }

    @Override
    public void onNoMoreInStock() {
        Toast.makeText(this.baseActivity, R.string.low_in_stock, 0).show();
    }

    @Override
    public void onOutOfStock() {
        AlertDialogsKt.showAlertWithDefault$default(this.baseActivity, R.string.sold_out, R.string.we_are_very_sorry_but_this_product_is_out_of_stock, null, 4);
    }
}
