/*
 * Runs the checkout screen: it pre-fills customer details, styles itself from the configured
 * theme, validates the form and sends the order either straight to a web checkout or through a
 * checkout summary first. onCreate must run before anything else, because it injects the services
 * and sets binding, and every companion method reads both through the activity passed to it. Those
 * methods share the activity's state: the loading flags of the two pay buttons, the saved
 * preferences, and basketTotal, which the totalCost subscription keeps current for the purchase
 * tracking in completeCheckout. Every Rx subscription is added to createDestroyDisposable.
 */
package com.dorravex.android.ui.basket

import android.os.Bundle
import app.base.appComponent
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.lebs.android.R
import com.dorravex.android.network.CheckoutUserError
import com.dorravex.android.ui.account.AddressView.AddressField
import com.dorravex.model.Address
import app.settings.AppConfig
import app.settings.AppSharedPreferences as AppPreferences
import app.settings.CurrencyFormatter
import app.basket.BasketManager
import app.ui.visibleOrGone as setVisibleOrGone
import app.ui.textOf
import app.di.Analytics
import com.lebs.android.databinding.ActivityCheckoutV2Binding as CheckoutBinding
import timber.log.Timber as Logger
import io.reactivex.rxkotlin.addTo
import app.util.rx.applyIoObserveMain
import app.homepage.Navigator
import app.homepage.Typefaces
import app.account.auth.CustomerAccountService
import app.account.auth.IntercomRegistrar
import app.base.BaseActivity
import app.layout.toolbar.showAlertWithDefault
import app.basket.ui.BasketStore
import app.basket.ui.BasketSummary
import app.basket.ui.CartErrorLogger
import app.basket.ui.CheckoutDependencies
import app.basket.ui.CheckoutErrorLogger
import app.basket.ui.CheckoutFailureListener
import app.basket.ui.CheckoutManager
import app.basket.ui.CheckoutSummaryListener
import app.basket.ui.CustomerFetchConsumer
import app.basket.ui.ReviewFlowLauncher.ReviewFlowLauncher2
import app.ui.modules.ModuleUtilsKt.isValidEmail
import app.ui.modules.parseColorOrDefault
import app.ui.modules.ModuleUtilsKt.toFontStyle
import app.ui.module.scroll.AppBarScrollElevation.bindScrollView
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.math.BigDecimal
import javax.inject.Inject

class CheckoutActivityV2 : BaseActivity() {

    /**
     * Each helper works on the activity passed in rather than on an instance, reaching its binding
     * and injected services through with(activity) or explicit activity references.
     */
    companion object {

        /**
         * Records the purchase, empties the basket, resets both pay buttons and closes the screen.
         * Tracking runs first so it reads the basket items before clear() is called. The total it
         * sends is whatever totalCost last emitted, or BigDecimal.ZERO if it has not emitted yet.
         */
        @JvmStatic fun completeCheckout(activity: CheckoutActivityV2) {
            timber.log.Timber.d("Checkout completed, emptying basket")
            with(activity) {
                analytics.trackPurchase(
                    basketRepository.getItems(),
                    basketTotal,
                    vennConfig.getInfo().currencyCode,
                )
                basketRepository.clear()
                clearLoadingState()
                finish()
            }
        }

        /**
         * Validates the form and starts payment with the chosen method. Every check runs even
         * after an earlier one fails, so all bad fields show their errors at once; canContinue
         * only records whether any check failed. Each value that passes is saved to preferences
         * straight away, so it is kept even when the submit stops on another field.
         */
        fun submitPayment(activity: CheckoutActivityV2, paymentMethod: PaymentMethod) {
            with(activity) {
                val customer = vennSharedPreferences.customer
                // A missing customer counts as not approved, so with accountApproval on, a guest
                // always gets the waiting-for-approval alert and no validation runs.
                val isApproved = customer?.let { it.isManuallyApproved } ?: false

                if (vennConfig.getInfo().accountApproval && !isApproved) {
                    showAlertWithDefault(
                        activity,
                        R.string.waiting_for_approval,
                        R.string.waiting_for_approval_description,
                    )
                } else {
                    var canContinue = true
                    val firstName = binding.firstNameEditText.textOf()
                    val lastName = binding.lastNameEditText.textOf()
                    val emailAddress = binding.emailAddressEditText.textOf()
                    val phoneNumber = binding.phoneNumberView.getPhoneNumber()
                    val billingAddress = binding.billingShippingAddressView.getBillingAddress()
                    val shippingAddress = binding.billingShippingAddressView.getShippingAddress()

                    // remove the error label to ensure any fields with errors get hidden
                    binding.firstNameInputLayout.error = null
                    binding.lastNameInputLayout.error = null
                    binding.emailAddressInputLayout.error = null

                    // ensure all required fields have values
                    listOf(
                        binding.firstNameInputLayout,
                        binding.lastNameInputLayout,
                        binding.emailAddressInputLayout,
                    ).forEach {
                        // editText can be null, which gives a null text, and isNullOrEmpty treats
                        // that as missing just like an empty string.
                        val text = it.editText?.textOf()
                        if (text.isNullOrEmpty()) {
                            it.error = getString(R.string.required_field)
                            canContinue = false
                        }
                    }

                    // save details on vennSharedPreferences
                    if (firstName.isNotEmpty()) vennSharedPreferences.firstName = firstName
                    if (lastName.isNotEmpty()) vennSharedPreferences.lastName = lastName

                    // Ensure the email address is valid
                    if (isValidEmail(emailAddress)) {
                        vennSharedPreferences.email = emailAddress
                    } else {
                        // This replaces any required-field message set just above, so an empty
                        // email shows the invalid-address text whenever isValidEmail rejects it.
                        binding.emailAddressInputLayout.error =
                            getString(R.string.the_email_address_that_you_have_entered_is_invalid)
                        canContinue = false
                    }

                    // This runs on every submit that passes the approval gate, whether or not the
                    // form is valid, and before the phone number and addresses are saved below.
                    supportNotificationService.registerIntercomUser()

                    // save the validated phone number
                    if (binding.phoneNumberView.isPhoneNumberValid()) {
                        vennSharedPreferences.phone = phoneNumber
                    } else {
                        canContinue = false
                    }

                    // save the validated addresses
                    if (binding.billingShippingAddressView.isValid()) {
                        // Billing and shipping are saved together, and only when the whole address
                        // view reports itself valid.
                        vennSharedPreferences.billingAddress = billingAddress
                        vennSharedPreferences.shippingAddress = shippingAddress
                    } else {
                        canContinue = false
                    }

                    // Only the button for the chosen method shows loading; clearLoadingState later
                    // resets both buttons regardless of which one was set.
                    if (canContinue) {
                        when (paymentMethod) {
                            PaymentMethod.PayWithCredit -> {
                                binding.payWithCreditButton.setLoading(true)
                            }
                            PaymentMethod.PayWithCard -> {
                                binding.payWithCardButton.setLoading(true)
                            }
                        }
                        // Card payment goes straight to createCheckout only when validateCheckout
                        // is off. Credit payment, or any payment while validateCheckout is on,
                        // loads a checkout summary first. Example: validateCheckout false with
                        // PayWithCredit takes the summary path, while validateCheckout false with
                        // PayWithCard skips it.
                        if (!vennConfig.getInfo().validateCheckout &&
                            paymentMethod == PaymentMethod.PayWithCard
                        ) {
                            // create and open a checkout
                            activity.createCheckout(
                                firstName = firstName,
                                lastName = lastName,
                                emailAddress = emailAddress,
                                phoneNumber = phoneNumber,
                                shippingAddress = shippingAddress,
                            )
                        } else {
                            val summaryShippingAddress =
                                binding.billingShippingAddressView.getShippingAddress()
                            // take(1L) uses only the first basket emission, so each tap loads one
                            // summary even if the basket stream keeps emitting. The listener
                            // receives every form value, including billingAddress, which the
                            // direct card path does not pass on. Failures go to
                            // CheckoutFailureListener.
                            checkoutSummaryService.basketService.loadBasketProducts().take(1L)
                                .flatMap { products ->
                                    checkoutSummaryService.load(
                                        products,
                                        summaryShippingAddress,
                                    )
                                }
                                .applyIoObserveMain()
                                .subscribe(
                                    CheckoutSummaryListener(
                                        activity,
                                        paymentMethod,
                                        firstName,
                                        lastName,
                                        emailAddress,
                                        phoneNumber,
                                        billingAddress,
                                        shippingAddress,
                                    ),
                                    CheckoutFailureListener(activity),
                                    Functions.EMPTY_ACTION,
                                    Functions.emptyConsumer(),
                                )
                                .addTo(createDestroyDisposable)
                        }
                    }
                }
            }
        }

        /**
         * Marks each field named by a user error and removes bad basket items, then shows one
         * alert and resets the pay buttons. Error types not listed in the when are ignored.
         * Example: errors of type AddressCity and InvalidBasket flag the city field, drop that
         * item and show the basket error alert instead of the generic one.
         */
        @JvmStatic fun showCheckoutErrors(activity: CheckoutActivityV2, userErrors: List<CheckoutUserError>) {
            timber.log.Timber.d("User errors occurred during checkout $userErrors")
            var invalidItem = false
            userErrors.forEach {
                when (it.userErrorType) {
                    "AddressProvince" ->
                        activity.binding.billingShippingAddressView.updateAddressField(
                            AddressField.county,
                        )
                    "AddressCity" ->
                        activity.binding.billingShippingAddressView.updateAddressField(
                            AddressField.city,
                        )
                    "AddressCountry" ->
                        activity.binding.billingShippingAddressView.updateAddressField(
                            AddressField.country,
                        )
                    "AddressZipCode" ->
                        activity.binding.billingShippingAddressView.updateAddressField(
                            AddressField.postcode,
                        )
                    "PhoneNumber" -> {
                        // The error goes on the TextInputLayout found inside the phone view by its
                        // id, and the message is read through that view's context.
                        val inputLayout = activity.binding.phoneNumberView
                        inputLayout.findViewById<TextInputLayout>(
                            R.id.phoneNumberInputLayout,
                        )
                            .error = inputLayout.getContext()
                            .getString(R.string.the_phone_number_that_you_have_entered_is_invalid)
                    }
                    "Email" ->
                        activity.binding.emailAddressInputLayout?.error =
                        activity.getString(R.string.invalid_field)
                    "InvalidBasket" -> {
                        // A single invalid item is enough to switch the final alert to the basket
                        // message, even when the item could not be removed.
                        invalidItem = true
                        val productId = it.invalidBasketItemProductId
                        val variationId = it.invalidBasketItemVariationId
                        timber.log.Timber.d(
                            "Removing invalid item from basket productId; $productId variationId: $variationId",
                        )
                        if (null != productId && null != variationId) {
                            // Passing quantity 0 to updateItem takes the item out. Both ids are
                            // needed to identify it; if either is null, only an error is logged
                            // and the item stays.
                            activity.basketRepository.updateItem(productId, variationId, 0)
                        } else {
                            Logger.e(
                                "Invalid basket item was not returned with product id and variation id",
                            )
                        }
                    }
                }
            }

            // Both branches reset the pay buttons and differ only in the message. An empty error
            // list gets the generic message.
            if (invalidItem) {
                showAlertWithDefault(
                    activity,
                    R.string.checkout_error_title,
                    R.string.basket_checkout_error_occurred,
                )
                activity.clearLoadingState()
            } else {
                showAlertWithDefault(
                    activity,
                    R.string.checkout_error_title,
                    R.string.checkout_error_occurred,
                )
                activity.clearLoadingState()
            }
        }
    }

    /**
     * Holds the last value from totalCost and is read by completeCheckout for purchase tracking.
     * It stays BigDecimal.ZERO until the first emission.
     */
    var basketTotal: BigDecimal = BigDecimal.ZERO

    @Inject internal lateinit var localFormat: CurrencyFormatter
    @Inject internal lateinit var basketService: BasketSummary
    @Inject internal lateinit var basketRepository: BasketManager
    @Inject internal lateinit var typefaces: Typefaces
    @Inject internal lateinit var customerService: CustomerAccountService
    @Inject internal lateinit var checkoutSummaryService: CheckoutDependencies
    @Inject internal lateinit var vennConfig: AppConfig
    @Inject internal lateinit var checkoutService: CheckoutManager
    @Inject internal lateinit var orderService: BasketStore
    @Inject internal lateinit var vennSharedPreferences: AppPreferences
    @Inject internal lateinit var router: Navigator
    @Inject internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var supportNotificationService: IntercomRegistrar

    /**
     * Set in onCreate. Every companion method and click handler reads it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: CheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("checkout")
        // Injection runs before super.onCreate, so the injected fields are already set for any
        // base-class work done during that call.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = CheckoutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        bindScrollView(binding.appBarLayout, binding.scrollLayout)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener { finish() }
        }

        binding.payWithCardButton.setOnClickListener {
            submitPayment(this@CheckoutActivityV2, PaymentMethod.PayWithCard)
        }

        // The credit button is shown only when customer credit is enabled, but its click handler
        // is attached in either case.
        binding.payWithCreditButton.setVisibleOrGone(vennConfig.getInfo().customerCreditEnabled)
        binding.payWithCreditButton.setOnClickListener {
            submitPayment(this@CheckoutActivityV2, PaymentMethod.PayWithCredit)
        }

        // also returns the theme itself, so the run fallback happens only when checkoutTheme is
        // null, never because a block inside returned null. Each theme attribute is optional, and
        // a null attribute leaves that view's default style in place.
        vennConfig.getTheme().checkoutTheme?.also { checkoutTheme ->
            binding.payWithCreditButton.applyCtaStyle(
                ctaBackgroundColor = checkoutTheme.ctaBackgroundColor,
                ctaButtonBorderColor = checkoutTheme.ctaButtonBorderColor,
                ctaButtonBorderWidth = checkoutTheme.ctaButtonBorderWidth,
                ctaButtonCornerRadius = checkoutTheme.ctaButtonCornerRadius,
            )
            binding.payWithCardButton.applyCtaStyle(
                ctaBackgroundColor = checkoutTheme.ctaBackgroundColor,
                ctaButtonBorderColor = checkoutTheme.ctaButtonBorderColor,
                ctaButtonBorderWidth = checkoutTheme.ctaButtonBorderWidth,
                ctaButtonCornerRadius = checkoutTheme.ctaButtonCornerRadius,
            )

            // Both buttons get the same font. fontColor and fontType are passed as null when their
            // theme values are missing.
            binding.payWithCreditButton.applyFont(
                fontSize = checkoutTheme.ctaFontSize,
                fontColor = checkoutTheme.ctaFontColor?.color?.parseColorOrDefault(),
                fontType = checkoutTheme.ctaFontType?.let { toFontStyle(it) },
            )
            binding.payWithCardButton.applyFont(
                fontSize = checkoutTheme.ctaFontSize,
                fontColor = checkoutTheme.ctaFontColor?.color?.parseColorOrDefault(),
                fontType = checkoutTheme.ctaFontType?.let { toFontStyle(it) },
            )

            checkoutTheme.sectionSummaryFontColor?.let { intColor ->
                binding.aboutYouSummaryTextView.setTextColor(intColor.color.parseColorOrDefault())
            }

            checkoutTheme.sectionSummaryFontSize?.let { fontSize ->
                binding.aboutYouSummaryTextView.textSize = fontSize.toFloat()
            }

            // When loadTypeface returns null, the current typeface is left unchanged; the same
            // rule holds for every typeface block below.
            checkoutTheme.sectionSummaryFontType?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    binding.aboutYouSummaryTextView.typeface = typeface
                }
            }

            // findViewById here searches inside the address view, so the summary styling reaches
            // its billing summary text and its same-address switch.
            binding.billingShippingAddressView.apply {
                checkoutTheme.sectionSummaryFontColor?.let { intColor ->
                    findViewById<TextView>(R.id.billingAddressSummaryTextView)
                        .setTextColor(intColor.color.parseColorOrDefault())
                    findViewById<Switch>(R.id.shippingAddressIsTheSameSwitch)
                        .setTextColor(intColor.color.parseColorOrDefault())
                }

                checkoutTheme.sectionSummaryFontSize?.let { fontSize ->
                    findViewById<TextView>(R.id.billingAddressSummaryTextView).textSize = fontSize.toFloat()
                    findViewById<Switch>(R.id.shippingAddressIsTheSameSwitch).textSize = fontSize.toFloat()
                }

                checkoutTheme.sectionSummaryFontType?.let { fontType ->
                    typefaces.loadTypeface(fontType)?.let { typeface ->
                        findViewById<TextView>(R.id.billingAddressSummaryTextView).typeface = typeface
                        findViewById<Switch>(R.id.shippingAddressIsTheSameSwitch).typeface = typeface
                    }
                }
            }

            checkoutTheme.sectionTitleFontColor?.let { intColor ->
                binding.aboutYouTitleTextView.setTextColor(intColor.color.parseColorOrDefault())
            }

            checkoutTheme.sectionTitleFontSize?.let { fontSize ->
                binding.aboutYouTitleTextView.textSize = fontSize.toFloat()
            }

            checkoutTheme.sectionTitleFontType?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    binding.aboutYouTitleTextView.typeface = typeface
                }
            }

            binding.billingShippingAddressView.apply {
                checkoutTheme.sectionTitleFontColor?.let { intColor ->
                    findViewById<TextView>(R.id.billingAddressTitleTextView)
                        .setTextColor(intColor.color.parseColorOrDefault())
                    findViewById<TextView>(R.id.shippingAddressTitleTextView)
                        .setTextColor(intColor.color.parseColorOrDefault())
                }

                checkoutTheme.sectionTitleFontSize?.let { fontSize ->
                    findViewById<TextView>(R.id.billingAddressTitleTextView).textSize = fontSize.toFloat()
                    findViewById<TextView>(R.id.shippingAddressTitleTextView).textSize = fontSize.toFloat()
                }

                checkoutTheme.sectionTitleFontType?.let { fontType ->
                    typefaces.loadTypeface(fontType)?.let { typeface ->
                        findViewById<TextView>(R.id.billingAddressTitleTextView).typeface = typeface
                        findViewById<TextView>(R.id.shippingAddressTitleTextView).typeface = typeface
                    }
                }

                // The switch colour is passed on as it is, including when switchColor is null.
                setSwitchColor(checkoutTheme.switchColor)
            }

            checkoutTheme.totalFontColor?.let { intColor ->
                binding.totalTextView.setTextColor(intColor.color.parseColorOrDefault())
            }

            checkoutTheme.totalFontSize?.let { fontSize ->
                binding.totalTextView.textSize = fontSize.toFloat()
            }

            checkoutTheme.totalFontType?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    binding.totalTextView.typeface = typeface
                }
            }

            checkoutTheme.totalPriceFontColor?.let { intColor ->
                binding.totalAmountTextView.setTextColor(intColor.color.parseColorOrDefault())
            }

            checkoutTheme.totalPriceFontSize?.let { fontSize ->
                binding.totalAmountTextView.textSize = fontSize.toFloat()
            }

            checkoutTheme.totalPriceFontType?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    binding.totalAmountTextView.typeface = typeface
                }
            }

            checkoutTheme.yourBasketFontColor?.let { intColor ->
                binding.yourBasketTextView.setTextColor(intColor.color.parseColorOrDefault())
            }

            checkoutTheme.yourBasketFontSize?.let { fontSize ->
                binding.yourBasketTextView.textSize = fontSize.toFloat()
            }

            checkoutTheme.yourBasketFontType?.let { fontType ->
                typefaces.loadTypeface(fontType)?.let { typeface ->
                    binding.yourBasketTextView.typeface = typeface
                }
            }
        } ?: run {
            // fallback when no checkout theme is configured
            vennConfig.getTheme().separatorColor?.let { dividerColor ->
                binding.detailsAddressDivider.apply {
                    // The divider is shown only in this fallback, and only when separatorColor is
                    // configured.
                    isVisible = true
                    setBackgroundColor(dividerColor.color.parseColorOrDefault())
                }
            }
            // Both buttons share one background colour. Without ctaBackgroundColor they keep their
            // defaults.
            vennConfig.getTheme().ctaBackgroundColor?.let { buttonColors ->
                binding.payWithCardButton.setButtonBackgroundColor(buttonColors)
                binding.payWithCreditButton.setButtonBackgroundColor(buttonColors)
            }
        }

        // A stored customer takes precedence over the guest details. Its fields fill the form,
        // then fetchCustomer refreshes it, with results passed to CustomerFetchConsumer and errors
        // to CheckoutErrorLogger. A null phone number becomes an empty string.
        vennSharedPreferences.customer?.let { customer ->
            binding.firstNameEditText.setText(customer.firstName)
            binding.lastNameEditText.setText(customer.lastName)
            binding.emailAddressEditText.setText(customer.email)
            binding.phoneNumberView.setupPhoneNumber(customer.phoneNumber ?: "")
            binding.billingShippingAddressView.setAddresses(
                customer.billingAddress,
                customer.shippingAddress,
            )

            customerService.fetchCustomer().applyIoObserveMain().subscribe(
                CustomerFetchConsumer.INSTANCE,
                CheckoutErrorLogger.INSTANCE,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            ).addTo(createDestroyDisposable)
        } ?: run {
            // With no customer, saved guest values fill the form. Empty stored strings are
            // skipped, so those fields stay as the layout left them, while the addresses are
            // passed on as stored.
            binding.billingShippingAddressView.setAddresses(
                vennSharedPreferences.billingAddress,
                vennSharedPreferences.shippingAddress,
            )

            if (vennSharedPreferences.firstName.isNotEmpty()) {
                binding.firstNameEditText.setText(vennSharedPreferences.firstName)
            }
            if (vennSharedPreferences.lastName.isNotEmpty()) {
                binding.lastNameEditText.setText(vennSharedPreferences.lastName)
            }
            if (vennSharedPreferences.email.isNotEmpty()) {
                binding.emailAddressEditText.setText(vennSharedPreferences.email)
            }
            if (vennSharedPreferences.phone.isNotEmpty()) {
                binding.phoneNumberView.setupPhoneNumber(vennSharedPreferences.phone)
            }
        }

        // Each emission updates both basketTotal and the total label. Errors are logged by
        // ThrowableLogger, and the label keeps its last value.
        basketService.totalCost().applyIoObserveMain().subscribe(
            Consumer {
                basketTotal = it
                binding.totalAmountTextView.text = localFormat.formatCurrency(it)
            },
            ThrowableLogger,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        ).addTo(createDestroyDisposable)

        // The count fills the your_basket_count format string; for example, 3 items gives that
        // string formatted with 3.
        basketService.itemCount().applyIoObserveMain().subscribe(
            Consumer {
                binding.yourBasketTextView.text =
                    getString(R.string.your_basket_count, it)
            },
            BasketCountErrorLogger,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer(),
        ).addTo(createDestroyDisposable)
    }

    /**
     * Creates a checkout for the direct card path. On success it opens the checkout's webUrl
     * through the router and polls for completion with the same id, passing completion results to
     * ReviewFlowLauncher2. The pay buttons stay loading while polling and are reset only on the
     * failure paths below. Only the shipping address is sent, not the billing address.
     */
    fun createCheckout(
        firstName: String,
        lastName: String,
        emailAddress: String,
        phoneNumber: String,
        shippingAddress: Address,
    ) {
        checkoutService.createCheckout(
            shippingAddress,
            firstName,
            lastName,
            emailAddress,
            phoneNumber,
            vennSharedPreferences.userToken,
        )
            .applyIoObserveMain()
            .subscribe(
                Consumer { result ->
                    result.success?.let {
                        router.openCheckout(it.webUrl)
                        checkoutService.pollCheckoutCompletion(result.success.id)
                            .applyIoObserveMain()
                            .subscribe(
                                ReviewFlowLauncher2(this@CheckoutActivityV2),
                                CartErrorLogger.INSTANCE,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer(),
                            )
                            .addTo(createDestroyDisposable)
                    } ?: run {
                        // With no success value, any listed user errors are shown field by field;
                        // if none are listed, the generic alert appears. clearLoadingState then
                        // runs on both paths, repeating the reset that showCheckoutErrors already
                        // does.
                        if (result.userErrors.isNotEmpty()) {
                            showCheckoutErrors(this@CheckoutActivityV2, result.userErrors)
                        } else {
                            showAlertWithDefault(
                                this@CheckoutActivityV2,
                                R.string.checkout_error_title,
                                R.string.checkout_error_occurred,
                            )
                        }
                        clearLoadingState()
                    }
                },
                Consumer {
                    // A stream error is only logged. The buttons are reset so the user can try
                    // again, but no alert is shown.
                    timber.log.Timber.e(it)
                    clearLoadingState()
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            )
            .addTo(createDestroyDisposable)
    }

    /**
     * Resets both pay buttons regardless of which one was set loading.
     */
    fun clearLoadingState() {
        binding.payWithCardButton.setLoading(false)
        binding.payWithCreditButton.setLoading(false)
    }

    /**
     * Decides which button shows loading in submitPayment and, together with validateCheckout,
     * whether the direct card path or the summary path is taken.
     */
    enum class PaymentMethod {
        PayWithCredit,
        PayWithCard,
    }
}
