// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.identity.intents.model.UserAddress;

import java.io.Serializable;

/** What the payment sheet returns: e-mail, shipping address, card and its token. */
public final class PaymentData implements Serializable {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String email;
    private final UserAddress shippingAddress;
    private final CardInfo cardInfo;
    private final PaymentMethodToken paymentMethodToken;

    /** For tests (with Wallet.setTestPaymentData); the payment sheet makes these. */
    public PaymentData(String email, UserAddress shippingAddress, CardInfo cardInfo, PaymentMethodToken paymentMethodToken) {
        this.email = email;
        this.shippingAddress = shippingAddress;
        this.cardInfo = cardInfo;
        this.paymentMethodToken = paymentMethodToken;
    }

    /** The payment data an activity result carries, or null. */
    public static PaymentData getFromIntent(Intent data) {
        return data == null ? null : (PaymentData) data.getSerializableExtra(EXTRA);
    }

    public String getEmail() {
        return email;
    }

    public UserAddress getShippingAddress() {
        return shippingAddress;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
