// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/** What the payment sheet asks for. */
public final class PaymentDataRequest {
    /**
     * None of these settings reach a payment sheet: this stub's PaymentsClient ignores the request
     * and answers from test data alone, whereas Google Pay builds its sheet from them.
     */
    boolean shippingAddressRequired;
    boolean emailRequired;
    TransactionInfo transactionInfo;
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    CardRequirements cardRequirements;
    PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new PaymentDataRequest().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setShippingAddressRequired(boolean required) {
            shippingAddressRequired = required;
            return this;
        }

        public Builder setEmailRequired(boolean required) {
            emailRequired = required;
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo info) {
            transactionInfo = info;
            return this;
        }

        public Builder addAllowedPaymentMethod(int method) {
            allowedPaymentMethods.add(method);
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            cardRequirements = requirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            paymentMethodTokenizationParameters = parameters;
            return this;
        }

        public PaymentDataRequest build() {
            return PaymentDataRequest.this;
        }
    }
}
