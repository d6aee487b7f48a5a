/*
 * Shows a Google Pay checkout screen for one stored flow, fills the contact, address and card
 * fields from it and watches the basket total for the shipping country. The intent extra picks the
 * flow entry in onCreate, and the Continue button sends the signed Google Pay data to a token
 * client. completeCheckout then submits the order with that token and totalCost, and on success
 * logs the purchase, clears the basket and shows a success dialog. Any failure ends in showError,
 * whose OK button closes the screen.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import app.base.appComponent
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.basket.BasketManager
import app.basket.ui.BasketPricingParams
import app.basket.ui.CheckoutDataFlowStore
import app.basket.ui.CheckoutManager
import app.basket.ui.GooglePayDismissListener
import app.basket.ui.GooglePayFlowData
import app.basket.ui.GooglePayTokenCallback
import app.basket.ui.GooglePayTotalsListener
import app.basket.ui.ThrowableLogger
import app.di.Analytics
import app.di.ReleaseValues
import app.account2.Logger.logError
import app.payments.client.GooglePayTokenClient
import app.payments.request.GooglePayTokenRequest
import app.payments.token.GooglePayTokenData
import app.settings.AppConfig
import app.settings.CurrencyFormatter
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.visibleOrGone as setVisibleOrGone
import app.util.rx.applyIoObserveMain as applyIoMainSchedulers
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lebs.android.R
import io.reactivex.rxkotlin.plusAssign
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_google_pay_checkout.*
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GooglePayCheckoutActivity : BaseActivity() {

    @Inject lateinit var checkoutService: CheckoutManager
    @Inject lateinit var vennConfig: AppConfig
    @Inject lateinit var basketRepository: BasketManager
    @Inject lateinit var totalCostService: BasketPricingParams
    @Inject lateinit var googlePayFlowDataService: CheckoutDataFlowStore
    @Inject lateinit var localFormat: CurrencyFormatter
    @Inject lateinit var releaseValues: ReleaseValues
    @Inject lateinit var analytics: Analytics

    /**
     * Lazy, so the extra is first read at the flow lookup in onCreate; if the extra is absent, the
     * !! throws NullPointerException there.
     */
    private val flowId: String by lazy { intent.getStringExtra(GOOGLE_PAY_FLOW_ID)!! }
    /**
     * Assigned in onCreate before any field binding; the Continue button and completeCheckout read
     * it afterwards.
     */
    lateinit var flowData: GooglePayFlowData
    /**
     * completeCheckout reads this, so it must be assigned before that call or lateinit access
     * throws.
     */
    lateinit var totalCost: BigDecimal

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("checkout_payment")
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class sets up.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_pay_checkout)

        AppBarScrollElevation.bindScrollView(appBarLayout, scrollLayout)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { finish() }

        continueOrderButton.setOnClickListener {

            // The button shows a loading state at once, before the provider is chosen.
            continueOrderButton.setLoading(true)

            // Provider order: the token client wins when enabled, then Stripe, otherwise only an
            // error is logged and no dialog appears.
            if (releaseValues.usesGooglePayTokenClient()) {
                val tokenCallback = GooglePayTokenCallback(this)
                val publicKey = releaseValues.googlePayPublicKey
                val environment = releaseValues.googlePayEnvironment
                try {
                    // The stored Google Pay token is parsed as JSON; if it is not valid JSON, or
                    // lacks signature, protocolVersion or signedMessage, a JSONException reaches
                    // the outer catch and the error dialog is shown.
                    val jsonObject = JSONObject(flowData.googlePayToken)
                    val tokenClient = GooglePayTokenClient(this)
                    // The callback is attached before requestToken so that it is already in place
                    // when the client reports a result.
                    tokenClient.listener = tokenCallback

                    // Copies the signed Google Pay payment data into the token request
                    val tokenRequest = GooglePayTokenRequest<GooglePayTokenData>(2)
                    tokenRequest.tokenData.signature = jsonObject.getString("signature")
                    tokenRequest.tokenData.protocolVersion = jsonObject.getString("protocolVersion")
                    tokenRequest.tokenData.signedMessage = jsonObject.getString("signedMessage")
                    // The filled request is serialized with Gson and passed to the client as a
                    // string together with the public key and environment.
                    val requestJson = Gson().toJson(tokenRequest)
                    try {
                        tokenClient.requestToken(publicKey, environment, requestJson)
                    } catch (e: JSONException) {
                        showError(RuntimeException("generateGooglePayToken JSONException", e))
                    }
                } catch (e: JSONException) {
                    showError(RuntimeException("generateGooglePayToken JSONException", e))
                }
            } else if (releaseValues.usesStripe()) {
                try {
                    showError(RuntimeException("Failed to generate Stripe google pay token"))
                } catch (e: JSONException) {
                    showError(RuntimeException("generateGooglePayToken JSONException", e))
                }
            } else {
                logError("Could not generate google pay token - no provider available")
            }
        }

        // When no entry exists for the id, the screen logs, finishes and returns from onCreate, so
        // no fields are bound and no total subscription starts.
        flowData = googlePayFlowDataService.entries[flowId]
            ?: let {
                Timber.e("Could not find flow data")
                finish()
                return
            }

        firstNameEditText.setText(flowData.firstName)
        lastNameEditText.setText(flowData.lastName)
        emailAddressEditText.setText(flowData.email)
        addressView.setupAddress(flowData.shippingAddress)
        // setupAddress must run first: each address input is then hidden when its text is empty,
        // so only filled parts of the address stay visible.
        addressView.apply {
            findViewById<TextInputLayout>(R.id.addressLine1InputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.addressLine1EditText).text.toString().isNotEmpty())
            findViewById<TextInputLayout>(R.id.addressLine2InputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.addressLine2EditText).text.toString().isNotEmpty())
            findViewById<TextInputLayout>(R.id.cityInputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.cityEditText).text.toString().isNotEmpty())
            findViewById<TextInputLayout>(R.id.countyInputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.countyEditText).text.toString().isNotEmpty())
            findViewById<TextInputLayout>(R.id.postcodeInputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.postcodeEditText).text.toString().isNotEmpty())
            findViewById<TextInputLayout>(R.id.countryInputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.countryEditText).text.toString().isNotEmpty())
            findViewById<TextInputLayout>(R.id.emirateInputLayout)
                    .setVisibleOrGone(findViewById<TextInputEditText>(R.id.emirateEditText).text.toString().isNotEmpty())
        }
        cardDescriptionTextView.text = flowData.cardDescription

        // A null country code becomes an empty string; the subscription is added to the getState()
        // container and its values go to GooglePayTotalsListener.
        getState().add(totalCostService.checkoutTotalStream(flowData.shippingAddress.countryCode.orEmpty())
            .applyIoMainSchedulers()
            .subscribe(GooglePayTotalsListener(this), ThrowableLogger.INSTANCE))
    }

    /**
     * Submits the order with the flow's contact and address data, the given token and totalCost,
     * on an IO thread with results on the main thread.
     */
    fun completeCheckout(token: String) {
        getState().add(checkoutService.submitOrderWithTotal(flowData.shippingAddress,
                flowData.firstName,
                flowData.lastName,
                flowData.email,
                token,
                totalCost)
                .applyIoMainSchedulers()
                .subscribe({
                    analytics.logEvent("complete_google_pay", bundleOf("value" to totalCost.toDouble(), "currency" to vennConfig.info.currencyCode))
                    // The purchase is logged from the basket items before clear() runs; reversing
                    // these lines would log an empty basket.
                    analytics.logPurchase(basketRepository.items, totalCost, vennConfig.info.currencyCode)
                    basketRepository.clear()

                    // The success dialog is shown only after the order succeeds. An order failure
                    // is logged and shown in the error dialog.
                    AlertDialog.Builder(this)
                            .setTitle(R.string.google_pay_success_dialog_title)
                            .setMessage(getString(R.string.google_pay_success_dialog_message, localFormat.formatCurrency(totalCost)))
                            .setPositiveButton(android.R.string.ok, GooglePayDismissListener(this))
                            .show()
                }, { showError(it) }))
    }

    /**
     * A null throwable skips logging but still shows the dialog; OK dismisses it and finishes the
     * activity, so every error ends this screen.
     */
    fun showError(throwable: Throwable?) {
        throwable?.let { Timber.e(it) }
        AlertDialog.Builder(this)
                .setTitle(R.string.google_pay_error_dialog_title)
                .setMessage(R.string.google_pay_error_dialog_message)
                .setPositiveButton(android.R.string.ok) { di, _ ->
                    di.dismiss()
                    finish()
                }
                .show()
    }

    companion object {
        /**
         * Intent extra key whose value selects the entry in googlePayFlowDataService.entries.
         */
        const val GOOGLE_PAY_FLOW_ID = "GOOGLE_PAY_FLOW_ID"
    }

}
