/*
 * Consumer that applies a TotalCost to GooglePayCheckoutActivity. It records the grand total on
 * the activity, then formats the subtotal, shipping and total with the activity's local format
 * into their three line-item views. Only after all three are filled does it make the
 * continue-order button visible, so the button appears once totals have arrived.
 */
package app.basket.ui;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.account.CostLineItemView;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;
import com.dorravex.android.ui.common.widget.VennButton;

public final class GooglePayTotalsListener implements io.reactivex.functions.Consumer {

    public final GooglePayCheckoutActivity activity;

    public GooglePayTotalsListener(GooglePayCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        TotalCost totalCost = (TotalCost) o;
        // The total is stored on the activity before any view is touched, so it is set even if a
        // later view lookup fails.
        activity.totalCost = totalCost.totalCost;

        CostLineItemView basketTotalLineItemView = (CostLineItemView) activity.findViewById(R.id.basketTotalLineItemView);
        basketTotalLineItemView.setAmount(activity.getLocalFormat().format(totalCost.basketSubtotal));

        CostLineItemView shippingLineItemView = (CostLineItemView) activity.findViewById(R.id.shippingLineItemView);
        shippingLineItemView.setAmount(activity.getLocalFormat().format(totalCost.shippingCost));

        CostLineItemView totalLineItemView = (CostLineItemView) activity.findViewById(R.id.totalLineItemView);
        totalLineItemView.setAmount(activity.getLocalFormat().format(totalCost.totalCost));

        VennButton continueOrderButton = (VennButton) activity.findViewById(R.id.continueOrderButton);
        // Fails with an exception if the layout lacks continueOrderButton, rather than a later
        // null dereference.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(continueOrderButton, "continueOrderButton");
        continueOrderButton.setVisibility(View.VISIBLE);
    }
}
