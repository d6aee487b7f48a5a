// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

/** What the payment is for: total, its status and currency. */
public final class TransactionInfo {
    int totalPriceStatus;
    String totalPrice;
    String currencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public final class Builder {
        private Builder() {
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            TransactionInfo.this.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            TransactionInfo.this.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            TransactionInfo.this.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}
