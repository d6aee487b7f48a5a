package app.di

import app.settings.AppConfig

/**
 * The payment settings of this build's store, read from the info config when built: which card
 * tokeniser serves Google Pay (Stripe when a Stripe key is set, else Checkout when its public key
 * is set), and whether Google Pay is offered.
 */
class ReleaseValues(vennConfig: AppConfig) {

    @JvmField
    val stripeKey: String = vennConfig.info.stripeKey

    @JvmField
    val checkoutMerchantId: String = vennConfig.info.checkoutPublicKey

    @JvmField
    val googlePayPublicKey: String = vennConfig.info.checkoutPublicKey

    @JvmField
    val googlePayEnabled: Boolean = vennConfig.info.googlePay

    /**
     * Google Pay's test environment (WalletConstants.ENVIRONMENT_TEST): no real card is charged.
     */
    @JvmField
    val googlePayEnvironment: Int = 3

    /**
     * Stripe is the configured tokeniser.
     */
    fun isEnabled(): Boolean = stripeKey.isNotEmpty()

    fun usesStripe(): Boolean = isEnabled()

    fun usesCheckout(): Boolean = !usesStripe() && checkoutMerchantId.isNotEmpty()

    /**
     * The Checkout tokeniser turns the Google Pay token into a card token itself.
     */
    fun usesGooglePayTokenClient(): Boolean = usesCheckout()
}
