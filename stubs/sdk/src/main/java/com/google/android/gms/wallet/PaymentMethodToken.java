// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import java.io.Serializable;

/** The tokenised card, as the gateway's token text. */
public final class PaymentMethodToken implements Serializable {
    private final int paymentMethodTokenizationType;
    private final String token;

    /** For tests (with Wallet.setTestPaymentData); the payment sheet makes these. */
    public PaymentMethodToken(int paymentMethodTokenizationType, String token) {
        this.paymentMethodTokenizationType = paymentMethodTokenizationType;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
