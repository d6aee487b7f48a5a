// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import android.app.Activity;

/** Entry point: hands out payments clients. */
public final class Wallet {
    private static volatile PaymentData testPaymentData;

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    /**
     * For tests only: with a non-null value, isReadyToPay answers true and every payment request
     * yields this PaymentData; with null (the start) the stand-in answers unpaid again.
     */
    public static void setTestPaymentData(PaymentData paymentData) {
        testPaymentData = paymentData;
    }

    static PaymentData testPaymentData() {
        return testPaymentData;
    }

    /** The environment a client works in (WalletConstants.ENVIRONMENT_*). */
    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
