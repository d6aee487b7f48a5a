package app.basket.ui;

import app.store.core.logging.ErrorReporter;
import app.util.rx.IoMainSchedulers;
import app.layout.toolbar.AlertDialogsKt;
import com.lebs.android.R;
import com.dorravex.android.network.CheckoutUserError;
import com.dorravex.android.network.CreateCheckoutResponse;

import java.util.List;

/**
 * Handles the create-checkout response: opens checkout on success, otherwise handles user errors.
 * With no success and no user errors, nothing changes.
 */
public final class CheckoutResponseListener implements c0.d.v.e {
    public final BasketFragment checkoutFragment;

    public CheckoutResponseListener(BasketFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public void a(Object o) {
        CreateCheckoutResponse response = (CreateCheckoutResponse) o;
        BasketFragment checkoutFragment = this.checkoutFragment;
        if (response.success != null) {
            checkoutFragment.getRouter().openCheckout(response.success.checkoutUrl);
            String checkoutId = response.success.checkoutId;
            CheckoutManager checkoutService = checkoutFragment.checkoutService;
            if (checkoutService == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("checkoutService");
                throw null;
            }
            // The completion poll is added to the fragment's state composite, so its lifetime
            // follows that composite.
            c0.d.t.b disposable = IoMainSchedulers.applyIoObserveMain(checkoutService.pollCheckoutCompletion(checkoutId))
                    .A(new ReviewPromptConsumer(checkoutFragment), ErrorLogger.INSTANCE, c0.d.w.b.a.c_3, c0.d.w.b.a.d);
            c0.d.t.a disposables = checkoutFragment.getState();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "$this$addTo");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposables, "compositeDisposable");
            disposables.b(disposable);
        } else if (!response.userErrors.isEmpty()) {
            List<CheckoutUserError> userErrors = response.userErrors;
            l0.a.a.c(kotlin.jvm.internal.Intrinsics.stringPlus("User errors occurred during checkout ", userErrors));
            boolean shouldResetCart = false;
            // Only InvalidBasket errors act on the basket. Other types influence nothing but the
            // log line.
            for (CheckoutUserError userError: userErrors) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(userError.userErrorType, "InvalidBasket")) {
                    String productId = userError.invalidBasketItemProductId;
                    String variationId = userError.invalidBasketItemVariationId;
                    l0.a.a.c.a("Removing invalid item from basket productId; "+productId+" variationId: "+variationId, new Object[0]);
                    if (productId != null && variationId != null) {
                        // Quantity 0 takes the offending item out of the basket.
                        checkoutFragment.getBasketRepository().setQuantity(userError.invalidBasketItemProductId, userError.invalidBasketItemVariationId, 0);
                    } else {
                        ErrorReporter.report("Invalid basket item was not returned with product id and variation id");
                    }
                    // Set even when ids are missing, so the basket-specific message is still
                    // shown.
                    shouldResetCart = true;
                }
            }
            // One InvalidBasket error is enough to pick the basket message. Otherwise the generic
            // checkout message is shown.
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
