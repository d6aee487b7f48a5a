/*
 * Handles the response to creating a checkout in CheckoutActivity. When success is present, it
 * opens the returned web URL and starts polling for that checkout's completion, with the
 * completion going to CheckoutReviewHandler. Otherwise it walks the user errors: address and email
 * codes mark the matching form field, and invalid-basket codes remove the named item from the
 * basket. It finishes with an alert if any basket item was invalid, or with the generic checkout
 * error otherwise.
 */
package app.basket.ui;

import com.google.android.material.textfield.TextInputLayout;
import com.lebs.android.R;
import com.dorravex.android.network.Checkout;
import com.dorravex.android.network.CheckoutUserError;
import com.dorravex.android.network.CreateCheckoutResponse;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.common.widget.VennButton;

import app.di.SubscriptionHelper;
import app.homepage.Navigator;
import app.layout.toolbar.AlertDialogsKt;
import app.logging.ErrorReporter;
import app.util.rx.IoMainSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.List;

public final class CheckoutResponseHandler implements Consumer<CreateCheckoutResponse> {
    public final CheckoutActivity activity;

    public CheckoutResponseHandler(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    @Override
    public void accept(CreateCheckoutResponse createCheckoutResponse) {
        CreateCheckoutResponse createCheckoutResponse2 = createCheckoutResponse;
        Checkout checkout = createCheckoutResponse2.success;
        // success takes precedence; userErrors are only read when success is null.
        if (checkout != null) {
            Navigator navigator = this.activity.userSession;
            // userSession is read as the late-set router; if it is null this throws naming router,
            // and nothing is opened.
            if (navigator != null) {
                navigator.openCheckout(checkout.webUrl);
                CheckoutActivity checkoutActivity = this.activity;
                String checkoutId = createCheckoutResponse2.success.id;
                CheckoutManager checkoutService = checkoutActivity.checkoutService;
                if (checkoutService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkoutService");
                    throw null;
                }
                // The poll emits completion to CheckoutReviewHandler, and errors only go to
                // ReviewErrorLogger, so a failed poll shows nothing to the user.
                Disposable disposable = IoMainSchedulers.apply(checkoutService.pollCheckoutCompletion(checkoutId)).subscribe(new CheckoutReviewHandler(checkoutActivity), ReviewErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // The subscription joins the activity's destroy disposable, so polling is disposed
                // along with it.
                SubscriptionHelper.addTo(disposable, "$this$addTo", checkoutActivity.createDestroyDisposable, "compositeDisposable", disposable);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("router");
            throw null;
        }
        CheckoutActivity checkoutActivity = this.activity;
        List<CheckoutUserError> userErrors = createCheckoutResponse2.userErrors;
        Timber.d(Intrinsics.stringPlus("User errors occurred during checkout ", userErrors));
        boolean invalidBasketItem = false;
        // Every error is handled on its own, so one response can mark several fields and also
        // remove basket items.
        for (CheckoutUserError userError : userErrors) {
            AddressView addressView;
            AddressView.AddressField field;
            // Address codes pick a field and break to the shared showError call after the switch.
            // Email, invalid basket and unknown codes continue straight to the next error.
            switch (userError.code) {
                case "AddressProvince":
                    addressView = (AddressView) checkoutActivity.findViewById(R.id.addressView);
                    field = AddressView.AddressField.county;
                    break;
                case "InvalidBasket": {
                    String productId = userError.productId;
                    String variationId = userError.variationId;
                    String message = "Removing invalid item from basket productId; " + productId + " variationId: " + variationId;
                    Object[] args = new Object[0];
                    Timber.d(message, args);
                    // Both ids are needed to remove the item. Without them the problem is reported
                    // instead, but the flag is still set below, so the invalid-basket alert still
                    // shows.
                    if (productId != null && variationId != null) {
                        checkoutActivity.getBasketRepository().updateItem(userError.productId, userError.variationId, 0);
                    } else {
                        ErrorReporter.report("Invalid basket item was not returned with product id and variation id");
                    }
                    invalidBasketItem = true;
                    continue;
                }
                case "AddressZipCode":
                    addressView = (AddressView) checkoutActivity.findViewById(R.id.addressView);
                    field = AddressView.AddressField.postcode;
                    break;
                case "Email": {
                    TextInputLayout layout = (TextInputLayout) checkoutActivity.findViewById(R.id.emailAddressInputLayout);
                    // If the email layout isn't in this activity's view tree the error is skipped
                    // without marking anything.
                    if (layout == null) {
                        continue;
                    }
                    layout.setError(checkoutActivity.getString(R.string.invalid_field));
                    continue;
                }
                case "AddressCity":
                    addressView = (AddressView) checkoutActivity.findViewById(R.id.addressView);
                    field = AddressView.AddressField.city;
                    break;
                case "AddressCountry":
                    addressView = (AddressView) checkoutActivity.findViewById(R.id.addressView);
                    field = AddressView.AddressField.country;
                    break;
                default:
                    continue;
            }
            addressView.showError(field);
        }
        // An invalid basket gets its own alert and stops the continue button's loading state. Any
        // other failure, including an empty error list, falls back to showCheckoutError.
        if (invalidBasketItem) {
            AlertDialogsKt.showAlert(checkoutActivity, R.string.checkout_error_title, R.string.basket_checkout_error_occurred, null, 4);
            ((VennButton) checkoutActivity.findViewById(R.id.continueOrderButton)).setLoading(false);
        } else {
            checkoutActivity.showCheckoutError();
        }
    }
}
