/*
 * Handles a CheckoutSummaryResponse for CheckoutActivityV2. On success it saves the buyer's
 * details and summary as CheckoutData under a fresh random id in the activity's orderService. It
 * then either opens the credit review screen with that id or starts a card checkout. Finally it
 * subscribes to the store's itemsSubject, so the activity finishes when that same id is emitted. A
 * response with user errors shows them and clears loading. A response with neither does nothing.
 */
package app.basket.ui;

import android.content.Intent;

import app.di.SubscriptionHelper;
import app.util.rx.IoMainSchedulers;
import app.homepage.Navigator;
import com.dorravex.android.network.CheckoutSummary;
import com.dorravex.android.network.CheckoutSummaryResponse;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.common.widget.VennButton;
import com.dorravex.model.Address;

import java.util.UUID;

public final class CheckoutSummaryListener implements io.reactivex.functions.Consumer {

    /**
     * The buyer details below are captured at construction and copied into CheckoutData or
     * createCheckout on success.
     */
    public final CheckoutActivityV2 activity;
    public final CheckoutActivityV2.PaymentMethod flowType;

    public final String firstName;
    public final String lastName;
    public final String email;
    public final String cardDescription;

    public final Address billingAddress;
    public final Address shippingAddress;

    public CheckoutSummaryListener(CheckoutActivityV2 activity, CheckoutActivityV2.PaymentMethod flowType, String firstName, String lastName, String email, String cardDescription, Address billingAddress, Address shippingAddress) {
        this.activity = activity;
        this.flowType = flowType;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.cardDescription = cardDescription;
        this.billingAddress = billingAddress;
        this.shippingAddress = shippingAddress;
    }

    @Override
    public void accept(Object o) {
        CheckoutSummaryResponse response = (CheckoutSummaryResponse) o;
        CheckoutSummary success = response.success;
        if (success != null) {
            CheckoutActivityV2 activity = this.activity;
            CheckoutActivityV2.PaymentMethod flowType = this.flowType;
            String firstName = this.firstName;
            String lastName = this.lastName;
            String email = this.email;
            String cardDescription = this.cardDescription;
            Address billingAddress = this.billingAddress;
            Address shippingAddress = this.shippingAddress;

            // A random UUID makes each flow's store key distinct, so concurrent flows do not
            // overwrite each other's entries.
            String checkoutDataFlowId = UUID.randomUUID().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkoutDataFlowId, "randomUUID().toString()");
            BasketStore checkoutDataFlow = activity.orderService;
            if (checkoutDataFlow == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderService");
                throw null;
            }
            // The entry is stored before any navigation, so it already exists when the id is
            // handed to the next screen.
            checkoutDataFlow.items.put(checkoutDataFlowId, new CheckoutData(success, shippingAddress, billingAddress, firstName, lastName, email));

            // flowType picks the continuation; any other payment method only stores the data and
            // subscribes.
            switch (flowType) {
                case PayWithCredit: {
                    ((VennButton) activity.getBinding().payWithCreditButton).setLoading(false);
                    // lateinit check: an unset router fails with
                    // UninitializedPropertyAccessException.
                    Navigator router = activity.router;
                    if (router == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkoutDataFlowId, "checkoutDataFlowId");
                    // The credit review screen opens only when account credit is enabled in the
                    // config. Otherwise the button stops loading and nothing navigates.
                    if (router.config.getInfo().accountCredit) {
                        Intent intent = new Intent(router.activity, CreditCheckoutReviewActivity.class);
                        // Only the flow id travels in the Intent; the screen it opens must look
                        // the data up in the store by this key.
                        intent.putExtra("CHECKOUT_DATA_FLOW_ID", checkoutDataFlowId);
                        router.activity.startActivity(intent);
                    }
                    break;
                }
                case PayWithCard:
                    // The card path hands the captured details to createCheckout. billingAddress
                    // is used only in the stored CheckoutData.
                    activity.createCheckout(firstName, lastName, email, cardDescription, shippingAddress);
                    break;
                default:
                    break;
            }

            BasketStore currentDataFlow = activity.orderService;
            if (currentDataFlow == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("orderService");
                throw null;
            }
            // Emissions on itemsSubject are compared with this flow's id by
            // CheckoutFinishListener, which finishes the activity on a match. Errors are only
            // logged.
            io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(currentDataFlow.itemsSubject)
                    .subscribe(new CheckoutFinishListener(checkoutDataFlowId, activity), CheckoutFlowErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            // Hands the new subscription, together with the activity's state, to
            // SubscriptionHelper.
            SubscriptionHelper.linkSubscriptions(disposable, "$this$addTo", activity.getState(), "compositeDisposable", disposable);
        } else if (!response.userErrors.isEmpty()) {
            // The errors are shown before loading is cleared, and no store entry is created on
            // this path.
            CheckoutActivityV2.showCheckoutErrors(this.activity, response.userErrors);
            this.activity.clearLoadingState();
        }
    }
}
