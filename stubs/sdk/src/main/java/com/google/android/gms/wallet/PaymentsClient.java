// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Answers whether Google Pay can be used and runs the payment sheet; both answer unpaid. */
public class PaymentsClient {
    final Activity activity;
    final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** False, unless a test has set the payment data. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.testPaymentData() != null);
    }

    /** The test's payment data, else a sheet the user closed (status CANCELED). */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        PaymentData paymentData = Wallet.testPaymentData();
        if (paymentData == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        return Tasks.forResult(paymentData);
    }
}
