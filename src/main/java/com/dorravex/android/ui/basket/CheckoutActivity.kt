/*
 * Collects customer and address details and submits an order. onCreate injects dependencies, then
 * starts subscriptions that fill the address view, the name and email fields and the running
 * basket total, all tied to createDestroyDisposable. Tapping continue validates every field and
 * saves the valid ones to vennSharedPreferences. If all pass, it calls createCheckout, whose
 * outcome goes to CheckoutResponseHandler or CheckoutErrorHandler, both built with this activity.
 * showCheckoutError and completeCheckout each end the button's loading state; completeCheckout
 * also records the purchase, empties the basket and closes the screen.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import app.base.appComponent
import app.account.CustomerDetails
import app.account.auth.IntercomRegistrar
import app.base.BaseActivity
import app.basket.BasketManager
import app.basket.ui.BasketSummary
import app.basket.ui.CheckoutErrorHandler
import app.basket.ui.CheckoutManager
import app.basket.ui.CheckoutResponseHandler
import app.di.Analytics
import app.homepage.Navigator
import app.layout.toolbar.showAlertWithDefault
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.account2.CustomerDetailsConsumer as CustomerDetailsFromSession
import app.account2.CustomerPrefsConsumer as CustomerDetailsFromStorage
import app.account2.CustomerDetailsSource
import app.account2.ShopifyAddressService
import app.account2.CustomerStore as ShopifyCustomerDetailsService
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.modules.ModuleUtilsKt.isValidEmail
import app.ui.textOf
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_checkout.*
import timber.log.Timber

class CheckoutActivity : BaseActivity() {

    @Inject
    lateinit var supportNotificationService: IntercomRegistrar

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var checkoutService: CheckoutManager

    @Inject
    lateinit var basketRepository: BasketManager

    @Inject
    lateinit var shopifyCustomerDetailsService: ShopifyCustomerDetailsService

    @Inject
    lateinit var basketService: BasketSummary

    @Inject
    lateinit var shopifyAddressService: ShopifyAddressService

    @Inject
    lateinit var vennSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var userSession: Navigator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Holds the latest value from basketService.totalCost(); if completeCheckout runs before that
     * emits, the purchase is tracked with a total of zero.
     */
    var totalBasketCost = BigDecimal.ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before analytics is used two lines down, since
        // reading an unset lateinit field throws.
        appComponent.injectCheckout(this)

        setScreenName("checkout")

        analytics.trackEvent("start_checkout")

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_checkout)

        AppBarScrollElevation.bindScrollView(appBarLayout, scrollLayout)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { finish() }

        shopifyAddressService
            .getDefaultAddress()
            .applyIoObserveMain()
            .subscribe({
                addressView.setupAddress(it)
            }, {
                Timber.e(it)
            })
            .addTo(createDestroyDisposable)

        // The phone field is prefilled from the value saved on an earlier submit.
        phoneNumberEditText.setText(vennSharedPreferences.phone)

        // Cached details first, then the logged-in customer's, else empty ones.
        val customerDetailsObservable = if (shopifyCustomerDetailsService.details != null) {
            Observable.just(shopifyCustomerDetailsService.details!!)
        } else if (shopifyCustomerDetailsService.shopifySharedPreferences.isLoggedIn) {
            // Both doOnNext consumers run on each emission before the fields are filled below;
            // LATEST keeps only the newest value if emissions outpace the consumer.
            Flowable.create(CustomerDetailsSource(shopifyCustomerDetailsService), BackpressureStrategy.LATEST)
                .toObservable()
                .doOnNext(CustomerDetailsFromSession(shopifyCustomerDetailsService))
                .doOnNext(CustomerDetailsFromStorage(shopifyCustomerDetailsService))
        } else {
            // Logged-out customers get empty strings, so the three fields start blank.
            Observable.just(CustomerDetails("", "", ""))
        }

        customerDetailsObservable
            .applyIoObserveMain()
            .subscribe({ customer ->
                firstNameEditText.setText(customer.firstName)
                lastNameEditText.setText(customer.lastName)
                emailAddressEditText.setText(customer.emailAddress)
            }, {
                Timber.e(it)
            }).addTo(createDestroyDisposable)

        basketService.totalCost()
            .applyIoObserveMain()
            .subscribe({
                totalBasketCost = it
            }, {
                Timber.e(it)
            })
            .addTo(createDestroyDisposable)

        continueOrderButton.setOnClickListener {
            val requestCode = defaultRequestCode
            // Validation.

            val firstName = firstNameEditText.textOf

            val lastName = lastNameEditText.textOf

            val emailAddress = emailAddressEditText.textOf

            val phoneNumber = phoneNumberEditText.textOf

            // Errors from an earlier tap are cleared first, so a field that is now valid stops
            // showing one.
            firstNameInputLayout.error = null
            lastNameInputLayout.error = null
            emailAddressInputLayout.error = null
            phoneNumberInputLayout.error = null

            // Checks do not stop at the first failure, so every invalid field shows its error on
            // the same tap.
            var valid = true

            if (!isValidEmail(emailAddress)) {
                emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)

                valid = false
            } else {
                // Each field that passes is saved right away, even when another field fails and no
                // order is sent.
                vennSharedPreferences.email = emailAddress
            }

            if (!addressView.validate()) {
                valid = false
            }

            if (firstName.isEmpty()) {
                firstNameInputLayout.error = getString(R.string.required_field)

                valid = false
            } else {
                vennSharedPreferences.firstName = firstName
            }

            if (lastName.isEmpty()) {
                lastNameInputLayout.error = getString(R.string.required_field)

                valid = false
            } else {
                vennSharedPreferences.lastName = lastName
            }

            supportNotificationService.registerIntercomUser()

            // Phone is required only when the config lists it; for example, with
            // requiredUserFields lacking "phone", an empty phone passes and an empty string is
            // sent to createCheckout.
            if (vennConfig.info.requiredUserFields.contains("phone") && phoneNumber.isEmpty()) {
                phoneNumberInputLayout.error = getString(R.string.required_field)

                valid = false
            }

            if (phoneNumber.isNotEmpty()) {
                vennSharedPreferences.phone = phoneNumber
            }

            // The button shows loading on every tap and is reset at once below when validation
            // fails.
            continueOrderButton.setLoading(true)

            if (valid) {
                val address = addressView.address

                // The last argument is the push token that the messaging service stored.
                checkoutService.createCheckout(address, firstName, lastName, emailAddress, phoneNumber, vennSharedPreferences.userToken)
                    .applyIoObserveMain()
                    .subscribe(
                            CheckoutResponseHandler(this),
                            CheckoutErrorHandler(this)

                    )
                    .addTo(createDestroyDisposable)
            } else {
                continueOrderButton.setLoading(false)
            }
        }
    }

    fun showCheckoutError() {
        // Shows the checkout error alert and stops the button's loading state, so the order can be
        // submitted again.
        showAlertWithDefault(R.string.checkout_error_title, R.string.checkout_error_occurred)

        continueOrderButton.setLoading(false)
    }

    fun completeCheckout() {
        Timber.d("Checkout completed, emptying basket")

        // The purchase is tracked from basketRepository.items before clear() below, which would
        // otherwise leave no products to report.
        analytics.trackPurchase(
                products = basketRepository.items,
                checkoutTotal = totalBasketCost,
                currency = vennConfig.info.currencyCode
        )

        basketRepository.clear()

        continueOrderButton.setLoading(false)

        finish()
    }

    companion object {
        val defaultRequestCode = 0
    }
}
