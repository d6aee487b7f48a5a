// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import com.google.android.gms.identity.intents.model.UserAddress;

import java.io.Serializable;

/** The card chosen: its description (network and last digits) and billing address. */
public final class CardInfo implements Serializable {
    private final String cardDescription;
    private final UserAddress billingAddress;

    /** For tests (with Wallet.setTestPaymentData); the payment sheet makes these. */
    public CardInfo(String cardDescription, UserAddress billingAddress) {
        this.cardDescription = cardDescription;
        this.billingAddress = billingAddress;
    }

    public String getCardDescription() {
        return cardDescription;
    }

    public UserAddress getBillingAddress() {
        return billingAddress;
    }
}
