/*
 * Receives the result of payment tokenisation for GooglePayCheckoutActivity. A generated token
 * goes to completeCheckout on the activity, and a failure becomes an error shown through
 * showError.
 */
package app.basket.ui;

import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

import kotlin.jvm.internal.Intrinsics;
import payment.token.TokenCallback;
import payment.token.model.TokenError;
import payment.token.model.TokenResponse;
import timber.log.Timber;

public final class GooglePayTokenCallback implements TokenCallback {
    public final GooglePayCheckoutActivity activity;

    public GooglePayTokenCallback(GooglePayCheckoutActivity googlePayCheckoutActivity) {
        this.activity = googlePayCheckoutActivity;
    }

    @Override
    public void onTokenGenerated(TokenResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Timber.d("Checkout token generated successfully, sending to server");
        GooglePayCheckoutActivity googlePayCheckoutActivity = this.activity;
        // The token is checked for null before it is used, so a missing token throws here rather
        // than completing the checkout.
        Intrinsics.checkNotNullExpressionValue(response.getToken(), "response.token");
        googlePayCheckoutActivity.completeCheckout(response.getToken());
    }

    @Override
    public void onError(TokenError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // None of the TokenError's contents are passed on; showError always gets the same fixed
        // message.
        this.activity.showError(new RuntimeException("GooglePayTokenisationFail - codes: null, type: null, request id: null"));
    }
}
