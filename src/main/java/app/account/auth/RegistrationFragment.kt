/*
 * Runs the sign-up screen: it fills the email and password fields from the fragment arguments,
 * then on each Continue press validates every field, shows per-field errors and, only when all
 * checks pass, builds a CustomerRegistration. That registration is stored on the injected
 * registration store and read back from it to request account creation. The result goes to
 * PostSignUpNavigationHandler or SignUpScreenErrorHandler, and the subscription is kept in the
 * base class's state. The injected services must be filled in onCreate before the button can be
 * pressed.
 */
package app.account.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lebs.android.R
import com.dorravex.android.network.CustomerRegistration
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.ui.textAsString as textString
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.homepage.Navigator
import app.ui.module.scroll.bindScrollView
import app.ui.modules.isValidEmail
import app.util.rx.applyIoObserveMain
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_customer_registration.*
import timber.log.Timber

@Suppress("PrivatePropertyName")
class RegistrationFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsService: LoginRouter

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var customerRegistrationService: CustomerRegistrationStore

    @Inject
    lateinit var supportNotificationService: IntercomRegistrar

    /**
     * Falls back to an empty string when the argument is missing or not a String. Being lazy, it
     * is first read in onViewCreated, once the arguments are attached.
     */
    private val initialEmail by lazy {
        val value = arguments?.get(EXTRA_EMAIL)
        requireNotNull(if (value is String) value else "") { EXTRA_EMAIL }
    }
    private val initialPassword by lazy {
        val value = arguments?.get(EXTRA_PASSWORD)
        requireNotNull(if (value is String) value else "") { EXTRA_PASSWORD }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("signup")
        super.onCreate(savedInstanceState)

        // The lateinit services below are only filled here. If no context is returned, injection
        // is skipped and the first use in the click handler throws
        // UninitializedPropertyAccessException.
        getProductContextFromFragment(this)?.injectRegistration(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_customer_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.bindScrollView(scrollView)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            // fragmentManager is null once the fragment is detached, in which case the press does
            // nothing.
            fragmentManager?.popBackStack()
        }
        emailAddressEditText.setText(initialEmail)
        passwordEditText.setText(initialPassword)

        continueButton.setOnClickListener {
            // Errors from an earlier press are cleared first, so only the current problems stay
            // shown.
            firstNameInputLayout.error = null
            lastNameInputLayout.error = null
            emailAddressInputLayout.error = null
            passwordInputLayout.error = null
            confirmPasswordInputLayout.error = null

            val firstName = firstNameEditText.textString()
            val lastName = lastNameEditText.textString()
            val email = emailAddressEditText.textString()
            val password = passwordEditText.textString()
            val confirmPassword = confirmPasswordEditText.textString()
            val phoneNumber = phoneNumberView.getPhoneNumber()

            val requiredFields = listOf(firstNameInputLayout, lastNameInputLayout, emailAddressInputLayout, passwordInputLayout, confirmPasswordInputLayout)
            var isValid = true

            requiredFields.forEach {
                // An empty field gets the required message. A later, more specific check on the
                // same layout replaces it.
                if (it.editText?.textString().isNullOrEmpty()) {
                    it.error = getString(R.string.required_field)
                    isValid = false
                }
            }

            // For a malformed address this message replaces any required message set above.
            if (!email.isValidEmail()) {
                emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
                isValid = false
            } else {

                // The email is saved as soon as its format passes, even if other fields then fail.
                vennSharedPreferences.setEmail(email)
            }

            supportNotificationService.registerIntercomUser()

            // A five-character password such as "abc12" is rejected, while six characters pass. An
            // empty password ends up with this message rather than the required one.
            if (password.length < 6) {
                passwordInputLayout.error = getString(R.string.password_is_invalid)
                isValid = false
            }

            if (password != confirmPassword) {
                confirmPasswordInputLayout.error = getString(R.string.the_password_does_not_match)
                isValid = false
            }

            // Both views are always validated so that each shows its own errors
            isValid = isValid and phoneNumberView.isPhoneNumberValid()
            isValid = isValid and billingShippingAddressView.isValid()

            if (isValid) {
                val billingAddress = billingShippingAddressView.getBillingAddress()
                val shippingAddress = billingShippingAddressView.getShippingAddress()

                // The registration is kept on the store, which still holds the phone number and
                // both addresses. The account request below sends only email, password and names.
                customerRegistrationService.customerRegistration =
                    CustomerRegistration(
                    email,
                    password,
                    firstName,
                    lastName,
                    phoneNumber,
                    billingAddress,
                    shippingAddress)

                // Shows the button's loading state while the request runs.
                continueButton.setIsLoadingSafely(true)

                customerRegistrationService.customerRegistration.let {

                    Timber.d("Doing shopify sign up")
                    Timber.d("Account registration: ${it.emailAddress}")

                    // Adding the subscription to state ties it to the base fragment's handling of
                    // subscriptions. Both handlers receive this fragment to act on the result.
                    state.add(
                        customerRegistrationService.createShopifyAccount(
                            it.emailAddress,
                            it.password,
                            it.firstName,
                            it.lastName
                        )
                            .applyIoObserveMain()
                            .subscribe(PostSignUpNavigationHandler(this), SignUpScreenErrorHandler(this))
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Argument keys read by the lazy properties above. Whoever builds this fragment's
         * arguments must use the same strings.
         */
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_PASSWORD = "EXTRA_PASSWORD"

        @Suppress("unused")

        const val DEFAULT_FLAGS = 0
    }
}
