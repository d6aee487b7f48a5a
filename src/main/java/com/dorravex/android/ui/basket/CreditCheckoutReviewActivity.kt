/*
 * Shows a review screen for a card checkout and submits it. The screen reads a checkout record
 * that was cached in BasketStore under the id passed in the intent extra. It fills in the shipping
 * address, the first shipping rate and the cost lines from that record. When continue is tapped,
 * it sends the same record to CheckoutManager.createCheckout, and the response and error handlers
 * get the outcome. Injection has to happen before anything reads the lateinit fields, and the
 * screen closes at once if the cached record is missing.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import app.base.appComponent
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.homepage.Navigator
import app.base.BaseActivity
import app.basket.ui.BasketStore
import app.basket.ui.CheckoutManager
import app.basket.ui.CreditCheckoutErrorHandler
import app.basket.ui.CreditCheckoutResponseHandler
import app.ui.modules.parseColorOrDefault as parseColor
import app.ui.module.scroll.AppBarScrollElevation.bindScrollView
import app.util.rx.applyIoObserveMain as applyIoMainSchedulers
import app.settings.CurrencyFormatter
import app.settings.AppConfig as VennConfig
import app.basket.BasketManager
import com.google.android.material.appbar.AppBarLayout
import com.lebs.android.R
import com.dorravex.android.ui.account.CostLineItemView
import com.dorravex.android.ui.common.widget.OptionSelectedView
import com.dorravex.android.ui.common.widget.VennButton
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class CreditCheckoutReviewActivity : BaseActivity() {
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var checkoutDataFlow: BasketStore
    @Inject
    lateinit var localFormat: CurrencyFormatter
    @Inject
    lateinit var checkoutService: CheckoutManager
    @Inject
    lateinit var appSettings: BasketManager
    @Inject
    lateinit var router: Navigator

    /**
     * This is resolved on first access in onCreate. If the extra is missing or is not a String,
     * requireNotNull throws IllegalArgumentException with the key as its message, so the activity
     * fails instead of showing empty data.
     */
    val checkoutFlowId: String by lazy {
        requireNotNull(intent?.extras?.get("CHECKOUT_DATA_FLOW_ID") as? String) { "CHECKOUT_DATA_FLOW_ID" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that every lateinit field below is set before onCreate reads it.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_checkout_review)

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        val scrollLayout = findViewById<ScrollView>(R.id.scrollLayout)

        bindScrollView(appBarLayout, scrollLayout)

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        vennConfig.theme.backgroundColor?.let {
            scrollLayout.setBackgroundColor(it.color.parseColor())
        }

        // The record is looked up by the flow id. A missing entry is logged and the activity
        // finishes, and the return stops the view setup from running with no data.
        val checkoutData = checkoutDataFlow.items[checkoutFlowId]
        if (checkoutData == null) {
            Timber.e(RuntimeException("Could not find checkout data in cache"))
            finish()
            return
        }

        // Shipping address
        val addressTextView = findViewById<TextView>(R.id.shippingAddressTextView)
        val address = checkoutData.shippingAddress

        // Non-empty parts are joined, each followed by a comma and newline, and the trailing
        // separator is then cut off. For example, "1 High St", null, "Leeds", "", "LS1", "GB"
        // becomes "1 High St,\nLeeds,\nLS1,\nGB". If every part is empty, the text stays "".
        var shippingAddressString = ""
        listOf(
            address.addressLine1,
            address.addressLine2,
            address.city,
            address.province,
            address.zip,
            address.countryCode
        ).forEach {
            if (!it.isNullOrEmpty()) {
                shippingAddressString += "$it,\n"
            }
        }

        // The substring drops the last two characters, which are the final ",\n".
        if (shippingAddressString.endsWith(",\n")) {
            shippingAddressString = shippingAddressString.substring(0, shippingAddressString.length - 2)
        }
        addressTextView.text = shippingAddressString

        // shipping rate
        val shippingRate = checkoutData.checkoutSummary.shipingRates.firstOrNull()

        // Only the first shipping rate is shown and sent. If the list is empty, shippingRate is
        // null, so the title is "" and formatCurrency receives a null price.
        val selectedOptionView = findViewById<OptionSelectedView>(R.id.shippingOptionSelectedView)
        selectedOptionView.setTitle(shippingRate?.title ?: "")
        findViewById<OptionSelectedView>(R.id.shippingOptionSelectedView).setCaption(localFormat.formatCurrency(shippingRate?.price))

        // Line items
        findViewById<CostLineItemView>(R.id.subtotalLineItemView).setAmount(localFormat.formatCurrency(checkoutData.checkoutSummary.subtotal))
        // This is the same price as the caption above, so the cost line and the option always
        // agree.
        findViewById<CostLineItemView>(R.id.shippingLineItemView).setAmount(localFormat.formatCurrency(shippingRate?.price))
        findViewById<CostLineItemView>(R.id.taxLineItemView).setAmount(localFormat.formatCurrency(checkoutData.checkoutSummary.taxTotal))
        findViewById<CostLineItemView>(R.id.totalLineItemView).setAmount(localFormat.formatCurrency(checkoutData.checkoutSummary.total))

        findViewById<VennButton>(R.id.continueButton).setOnClickListener {
            // The button stays in the loading state here. Nothing in this method clears it, so
            // clearing it is left to whatever the handlers do.
            findViewById<VennButton>(R.id.continueButton).setLoading(true)

            // Submits the cached addresses, name, email and the chosen rate. The request runs on
            // the IO scheduler and delivers on the main thread, and the subscription is added to
            // the container that getState() returns.
            checkoutService.createCheckout(
                checkoutData.shippingAddress,
                checkoutData.billingAddress,
                checkoutData.firstName,
                checkoutData.lastName,
                checkoutData.email,
                shippingRate
            ).applyIoMainSchedulers()
                .subscribe(
                    CreditCheckoutResponseHandler(this),
                    CreditCheckoutErrorHandler(this)
                )
                .addTo(getState())
        }
    }
}
