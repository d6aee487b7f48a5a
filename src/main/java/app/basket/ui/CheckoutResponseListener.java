/*
 * Handles a CreateCheckoutResponse for the BasketFragment. When it carries a success, it opens the
 * checkout web URL and polls for completion. The poll subscription goes into the fragment's
 * CompositeDisposable so it lives only as long as that state. When it carries user errors instead,
 * it drops any invalid basket items and shows an alert that depends on whether any item was
 * removed. A response with neither a success nor errors changes nothing, and the loading indicator
 * stays shown.
 */
package app.basket.ui;

import app.logging.ErrorReporter;
import app.util.rx.IoMainSchedulers;
import app.layout.toolbar.AlertDialogsKt;
import com.lebs.android.R;
import com.dorravex.android.network.CheckoutUserError;
import com.dorravex.android.network.CreateCheckoutResponse;

import java.util.List;

public final class CheckoutResponseListener implements io.reactivex.functions.Consumer {
    public final BasketFragment checkoutFragment;

    public CheckoutResponseListener(BasketFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public void accept(Object o) {
        CreateCheckoutResponse response = (CreateCheckoutResponse) o;
        BasketFragment checkoutFragment = this.checkoutFragment;
        // success takes priority; userErrors are only inspected when success is null.
        if (response.success != null) {
            checkoutFragment.getRouter().openCheckout(response.success.webUrl);
            String checkoutId = response.success.id;
            CheckoutManager checkoutService = checkoutFragment.checkoutService;
            // lateinit check: an unset checkoutService fails with
            // UninitializedPropertyAccessException instead of a plain null dereference.
            if (checkoutService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("checkoutService");
                throw null;
            }
            // Polling runs on the io scheduler and delivers on main. Completion goes to
            // ReviewPromptConsumer and failures only to ErrorLogger.
            io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(checkoutService.pollCheckoutCompletion(checkoutId))
                    .subscribe(new ReviewPromptConsumer(checkoutFragment), ErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            // Adding to the fragment's CompositeDisposable means the poll is disposed together
            // with the fragment's other subscriptions.
            io.reactivex.disposables.CompositeDisposable disposables = checkoutFragment.getState();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
            disposables.add(disposable);
        } else if (!response.userErrors.isEmpty()) {
            List<CheckoutUserError> userErrors = response.userErrors;
            timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("User errors occurred during checkout ", userErrors));
            boolean shouldResetCart = false;
            for (CheckoutUserError userError: userErrors) {
                // Only errors of type "InvalidBasket" trigger item removal; every other type just
                // falls through to the generic alert.
                if (kotlin.jvm.internal.Intrinsics.areEqual(userError.userErrorType, "InvalidBasket")) {
                    String productId = userError.invalidBasketItemProductId;
                    String variationId = userError.invalidBasketItemVariationId;
                    timber.log.Timber.d("Removing invalid item from basket productId; "+productId+" variationId: "+variationId, new Object[0]);
                    // Both ids are needed to find the item, and quantity 0 removes it. If either
                    // id is null, the error is reported instead. Example: a single InvalidBasket
                    // error with a null productId is reported, yet shouldResetCart still becomes
                    // true.
                    if (productId != null && variationId != null) {
                        checkoutFragment.getBasketRepository().updateItem(userError.invalidBasketItemProductId, userError.invalidBasketItemVariationId, 0);
                    } else {
                        ErrorReporter.report("Invalid basket item was not returned with product id and variation id");
                    }
                    shouldResetCart = true;
                }
            }
            // If any InvalidBasket error was seen, the alert uses the basket-specific message.
            // Otherwise it uses the generic checkout message.
            if (shouldResetCart) {
                AlertDialogsKt.showFragmentAlert(checkoutFragment, R.string.checkout_error_title, R.string.basket_checkout_error_occurred);
                checkoutFragment.hideCheckoutLoading();
            } else {
                AlertDialogsKt.showFragmentAlert(checkoutFragment, R.string.checkout_error_title, R.string.checkout_error_occurred);
                checkoutFragment.hideCheckoutLoading();
            }
            this.checkoutFragment.hideCheckoutLoading();
        }
    }
}
