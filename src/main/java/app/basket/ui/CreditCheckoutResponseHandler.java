/*
 * Handles the response to creating a credit order. On success it records an analytics event,
 * clears the basket and shows a success dialog whose OK button goes to CreditSuccessDialogListener
 * with the order's web URL, then pushes the checkout flow id into the checkout data flow. Without
 * success it shows a generic error dialog whose OK button finishes the activity.
 */
package app.basket.ui;

import androidx.appcompat.app.AlertDialog;

import com.lebs.android.R;
import com.dorravex.android.network.CreateOrderResponse;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

import analytics.EventParams;
import app.basket.BasketManager;
import app.tracking.EventTracker;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCheckoutResponseHandler implements Consumer<CreateOrderResponse> {
    public final CreditCheckoutReviewActivity activity;

    public CreditCheckoutResponseHandler(CreditCheckoutReviewActivity creditCheckoutReviewActivity) {
        this.activity = creditCheckoutReviewActivity;
    }

    @Override
    public void accept(CreateOrderResponse createOrderResponse) {
        if (createOrderResponse.success != null) {
            EventTracker.INSTANCE.logEvent("credit_checkout_success", EventParams.empty());
            BasketManager basketManager = this.activity.appSettings;
            // appSettings holds the basket manager; if it is null this throws naming
            // basketRepository, before the dialog is shown or the flow id is pushed.
            if (basketManager != null) {
                basketManager.clear();
                CreditCheckoutReviewActivity creditCheckoutReviewActivity = this.activity;
                String url = createOrderResponse.success.webUrl;
                new AlertDialog.Builder(creditCheckoutReviewActivity).setTitle(R.string.credit_payment_success_dialog_title).setMessage(R.string.credit_payment_success_dialog_message).setPositiveButton(android.R.string.ok, new CreditSuccessDialogListener(url, creditCheckoutReviewActivity)).show();
                // show() does not block, so the flow id is pushed while the success dialog is
                // still open. A null checkoutDataFlow throws, naming it, after the dialog is
                // already visible.
                BasketStore basketStore = creditCheckoutReviewActivity.checkoutDataFlow;
                if (basketStore != null) {
                    basketStore.itemsSubject.accept(creditCheckoutReviewActivity.getCheckoutFlowId());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("checkoutDataFlow");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("basketRepository");
                throw null;
            }
        } else {
            CreditCheckoutReviewActivity creditCheckoutReviewActivity2 = this.activity;
            new AlertDialog.Builder(creditCheckoutReviewActivity2).setTitle(R.string.checkout_error_title).setMessage(R.string.checkout_error_occurred).setPositiveButton(android.R.string.ok, new FinishOnDismissListener(creditCheckoutReviewActivity2)).show();
        }
    }
}
