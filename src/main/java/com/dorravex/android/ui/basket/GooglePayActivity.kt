/*
 * Runs a Google Pay payment for the basket total and hands the result to the checkout screen. In
 * onCreate, the activity makes a new flow id and a PaymentsClient, takes the first basket total
 * and builds a PaymentDataRequest. AutoResolveHelper then launches that request, and the result
 * comes back to onActivityResult under requestCode. A successful result becomes a
 * GooglePayFlowData record, which is stored in CheckoutDataFlowStore under the flow id before the
 * checkout screen is opened with that id. Missing data, failures and error results show a dialog
 * whose OK button finishes the activity, and a cancel finishes it directly.
 */
package com.dorravex.android.ui.basket

import android.content.Intent
import app.base.appComponent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.di.Analytics
import app.di.ReleaseValues
import app.homepage.Navigator
import app.base.BaseActivity
import app.basket.ui.BasketSummary
import app.basket.ui.CheckoutDataFlowStore
import app.basket.ui.GooglePayFlowData
import app.util.rx.applyIoObserveMain as applyIoMainSchedulers
import app.settings.AppConfig as VennConfig
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.lebs.android.R
import com.dorravex.model.Address
import io.reactivex.rxkotlin.addTo
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

class GooglePayActivity: BaseActivity() {
    @Inject
    lateinit var basketService: BasketSummary
    @Inject
    lateinit var router: Navigator
    @Inject
    lateinit var releaseValues: ReleaseValues
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var googlePayFlowDataService: CheckoutDataFlowStore
    @Inject
    lateinit var analytics: Analytics
    /**
     * This is assigned in onCreate before the payment request is made.
     */
    lateinit var paymentsClient: PaymentsClient

    /**
     * A fresh random UUID is made on every onCreate. It is both the store key and the id passed to
     * the checkout screen, so those two must match.
     */
    lateinit var googlePayFlowId: String

    /**
     * Results are matched against this value in onActivityResult, and only a result carrying it is
     * handled.
     */
    val requestCode = 991

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("Received google pay result: $requestCode $resultCode")

        // Any other request code is ignored. Within the matched code, a result code other than the
        // three handled below is also ignored and the activity stays open.
        when (requestCode) {
            this.requestCode -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // The intent is assumed non-null when the result is OK. A null intent here
                        // throws NullPointerException.
                        val paymentData = PaymentData.getFromIntent(data!!)

                        if (paymentData != null) {
                            // The name is split on single spaces. The first word becomes firstName
                            // and the rest, rejoined, becomes lastName. For example, "Ana Maria
                            // Lopez" gives "Ana" and "Maria Lopez", a one-word name gives an empty
                            // lastName, and a null name gives "" for both.
                            val fullName = paymentData.shippingAddress?.name?.split(" ") ?: emptyList()
                            val firstName = fullName.firstOrNull() ?: ""
                            val lastName = fullName.drop(1).joinToString(" ")
                            val email = paymentData.email ?: ""
                            val cardInfo = paymentData.cardInfo
                            // The card description text is what gets stored in the flow data's
                            // card field.
                            val cardLastFour = cardInfo.cardDescription

                            val shippingUserAddress = paymentData.shippingAddress
                            val billingUserAddress = cardInfo.billingAddress

                            // error takes the value of the nested ifs, and each failed check
                            // yields its Throwable. The success path returns early, so this value
                            // is only used when something was missing.
                            val error: Throwable = if (shippingUserAddress == null) {
                                Throwable("Shipping address was null")
                            } else {
                                val shippingAddress = Address(
                                    shippingUserAddress.address1,
                                    shippingUserAddress.address2,
                                    shippingUserAddress.locality,
                                    shippingUserAddress.administrativeArea,
                                    shippingUserAddress.postalCode,
                                    shippingUserAddress.countryCode,
                                    ""
                                )

                                if (billingUserAddress == null) {
                                    Throwable("Billing address was null")
                                } else {
                                    val billingAddress = Address(
                                        billingUserAddress.address1,
                                        billingUserAddress.address2,
                                        billingUserAddress.locality,
                                        billingUserAddress.administrativeArea,
                                        billingUserAddress.postalCode,
                                        billingUserAddress.countryCode,
                                        ""
                                    )

                                    // A missing token falls through to the RuntimeException below,
                                    // which becomes the value of error.
                                    val token = paymentData.paymentMethodToken?.token

                                    if (token != null) {
                                        // The data is stored under the flow id before the checkout
                                        // screen opens, because that screen finds it by the id.
                                        // The arguments are positional, with the first name first.
                                        googlePayFlowDataService.entries[googlePayFlowId] = GooglePayFlowData(
                                            firstName,
                                            lastName,
                                            email,
                                            billingAddress,
                                            shippingAddress,
                                            cardLastFour,
                                            token
                                        )

                                        router.openGooglePayCheckout(googlePayFlowId)
                                        finish()
                                        return
                                    }
                                    RuntimeException("Google Pay token was null")
                                }
                            }
                            showErrorDialog(error)
                        } else {
                            showErrorDialog(RuntimeException("Google Pay payment data was null"))
                        }
                    }
                    // The user cancelled the payment attempt
                    RESULT_CANCELED -> {
                        finish()
                    }
                    // Google Pay reported an error
                    AutoResolveHelper.RESULT_ERROR -> {
                        // The status can be null, in which case the message shows "null" for the
                        // code.
                        val status: Status? = AutoResolveHelper.getStatusFromIntent(data)
                        showErrorDialog(RuntimeException("Google Pay error result, status code: ${status?.statusCode}"))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        // This runs after injection because analytics is an injected field, and before
        // super.onCreate.
        analytics.trackEvent("start_checkout")
        super.onCreate(savedInstanceState)

        analytics.with("open_google_pay", Bundle())

        googlePayFlowId = UUID.randomUUID().toString()

        // The Wallet environment comes from releaseValues.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(releaseValues.googlePayEnvironment)
            .build()

        paymentsClient = Wallet.getPaymentsClient(this, walletOptions)

        // take(1) means only the first emitted total is used. That total's toString becomes the
        // price string, and the configured currency code is passed as countryCode.
        basketService.totalCost().take(1).applyIoMainSchedulers().subscribe({ basketTotal ->
            val basketPrice: String = basketTotal.toString()
            val countryCode = vennConfig.info.currencyCode

            // A request is built only when one of the two gateway flags is set. Otherwise the
            // result is null and the error dialog is shown, so the throw inside
            // createPaymentDataRequest is not reached from this call.
            val paymentDataRequest = if (releaseValues.usesStripe() || releaseValues.usesCheckout()) createPaymentDataRequest(basketPrice, countryCode) else null

            if (paymentDataRequest != null) {
                // resolveTask shows the Google Pay sheet, and its outcome arrives in
                // onActivityResult with requestCode.
                AutoResolveHelper.resolveTask(
                    paymentsClient.loadPaymentData(paymentDataRequest),
                    this,
                    requestCode
                )
            } else {
                showErrorDialog(RuntimeException("Failed to create payment data request"))
            }
        }, {
            // An error from the basket total stream also ends in the error dialog.
            showErrorDialog(it)
        }).addTo(getState())
    }

    /**
     * The request asks for a shipping address, an email and a card billing address, which are the
     * fields onActivityResult later reads and rejects when missing.
     */
    fun createPaymentDataRequest(basketPrice: String, countryCode: String): PaymentDataRequest {
        Timber.d("Creating checkout payment request for: $basketPrice $countryCode")

        val builder = PaymentDataRequest.newBuilder()
            .setShippingAddressRequired(true)
            .setEmailRequired(true)
            .setTransactionInfo(
                TransactionInfo.newBuilder()
                    .setTotalPriceStatus(1)
                    .setTotalPrice(basketPrice)
                    .setCurrencyCode(countryCode)
                    .build()
            )
            .addAllowedPaymentMethod(1)
            .addAllowedPaymentMethod(2)
            .setCardRequirements(
                CardRequirements.newBuilder()
                    .addAllowedCardNetworks(listOf(5, 4, 1))
                    .setBillingAddressRequired(true)
                    .setBillingAddressFormat(1)
                    .build()
            )

        // usesStripe is checked first, so it wins when both flags are true. Only the other branch
        // adds gateway parameters, and it uses the configured merchant id.
        val paymentMethodTokenizationParameters = if (!releaseValues.usesStripe()) {
            if (releaseValues.usesCheckout()) {
                Timber.d("Using Checkout for card tokenisation")
                PaymentMethodTokenizationParameters.newBuilder()
                    .setPaymentMethodTokenizationType(1)
                    .addParameter("gateway", "checkoutltd")
                    .addParameter("gatewayMerchantId", releaseValues.checkoutMerchantId)
                    .build()
            } else {
                // This throws when neither gateway flag is set.
                throw RuntimeException("No Payment gateway was found for google pay")
            }
        } else {
            Timber.d("Using Stripe for card tokenisation")
            val stripeParameters = PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(1)
            try {
                throw RuntimeException("tokenizationSpecification was null")
            } catch (e: Throwable) {
                Timber.e(e, "Failed to tokenize card for stripe")
            }
            stripeParameters.build()
        }

        // The builder combines the shared request settings with whichever tokenization parameters
        // the branch produced.
        return builder.setPaymentMethodTokenizationParameters(paymentMethodTokenizationParameters).build()
    }

    /**
     * A non-null throwable is logged. The dialog's OK button both dismisses it and finishes the
     * activity, so every error path ends the payment screen once the user confirms.
     */
    fun showErrorDialog(throwable: Throwable?) {
        throwable?.let {
            Timber.e(it)
        }

        AlertDialog.Builder(this)
            .setTitle(R.string.google_pay_error_dialog_title)
            .setMessage(R.string.google_pay_error_dialog_message)
            .setPositiveButton(
                android.R.string.ok
            ) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .show()
    }
}
