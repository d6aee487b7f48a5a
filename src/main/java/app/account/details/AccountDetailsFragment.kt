/*
 * Shows and edits the stored customer's profile with view-based widgets, and can save changes or
 * request a password reset. Dependencies are injected in onAttach. onViewCreated then reads the
 * customer from shared preferences, fills in the fields and wires up the buttons. Saving checks
 * the inputs and writes a valid email and phone back to preferences. Only when every check passes
 * does it send registerCustomer, with results going to separate success and error handlers. Both
 * network calls add their subscriptions to the base fragment's state container.
 */
package app.account.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import app.ui.account.accountDetailsComponent
import app.account2.ShopifyForgotPasswordService
import app.base.BaseFragment
import app.ui.modules.isValidEmail
import app.ui.modules.parseColorOrDefault
import app.ui.module.scroll.bindScrollView
import app.account.auth.CustomerAccountService as CustomerServiceNew
import app.account.auth.IntercomRegistrar as SupportNotificationService
import app.util.rx.applyIoObserveMain
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.ui.textAsString as getTrimmedText
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lebs.android.R
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.common.widget.VennButton
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AccountDetailsFragment : BaseFragment(screenNameRes = R.string.account_details_screen_name) {

    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences
    @Inject
    lateinit var shopifyForgotPasswordService: ShopifyForgotPasswordService
    @Inject
    lateinit var customerService: CustomerServiceNew
    @Inject
    lateinit var supportNotificationService: SupportNotificationService

    /**
     * Injection runs before super.onAttach, so the lateinit fields are already set for every later
     * lifecycle callback that reads them.
     */
    override fun onAttach(context: Context) {
        accountDetailsComponent.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customer = vennSharedPreferences.customer
        // Without a stored customer there is nothing to edit: the error is logged, and the screen
        // pops itself off the activity back stack and returns before any view is wired.
        if (customer == null) {
            timber.log.Timber.e(RuntimeException("Customer is null"))
            requireActivity().supportFragmentManager.popBackStack()
            return
        }

        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .bindScrollView(requireView().findViewById(R.id.scrollView))

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        requireView().findViewById<TextInputEditText>(R.id.firstNameEditText).setText(customer.firstName)
        requireView().findViewById<TextInputEditText>(R.id.lastNameEditText).setText(customer.lastName)
        requireView().findViewById<TextInputEditText>(R.id.emailAddressEditText).setText(customer.email)
        // A null or empty phone number skips setupPhoneNumber entirely, so the phone view keeps
        // its layout defaults.
        customer.phoneNumber?.takeIf { it.isNotEmpty() }?.let { phoneNumber ->
            requireView().findViewById<PhoneNumberView>(R.id.phoneNumberView).setupPhoneNumber(phoneNumber)
        }

        // The background is only recolored when the theme defines an account color; otherwise the
        // layout's own background stays.
        vennConfig.theme.accountBackgroundColor?.let {
            requireView().findViewById<ScrollView>(R.id.scrollView).setBackgroundColor(it.color.parseColorOrDefault())
        }

        requireView().findViewById<VennButton>(R.id.saveButton).setOnClickListener {
            // Errors from a previous tap are cleared first, so each attempt shows only the
            // problems in the current input.
            requireView().findViewById<TextInputLayout>(R.id.firstNameInputLayout).error = null
            requireView().findViewById<TextInputLayout>(R.id.lastNameInputLayout).error = null
            requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error = null
            val firstName = requireView().findViewById<EditText>(R.id.firstNameEditText).getTrimmedText()
            val lastName = requireView().findViewById<EditText>(R.id.lastNameEditText).getTrimmedText()
            val email = requireView().findViewById<EditText>(R.id.emailAddressEditText).getTrimmedText()
            val phone = requireView().findViewById<PhoneNumberView>(R.id.phoneNumberView).getPhoneNumber()

            // Any check below can set this to false, but all checks still run, so every invalid
            // field gets its message in the same pass.
            var allInputsValid = true

            listOf(
                requireView().findViewById<TextInputLayout>(R.id.firstNameInputLayout),
                requireView().findViewById<TextInputLayout>(R.id.lastNameInputLayout),
                requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout)
            ).forEach {
                // Each layout's own editText is read here; a layout without an edit text yields
                // null, which counts as empty.
                val text = it.editText?.getTrimmedText()
                if (text.isNullOrEmpty()) {
                    it.error = getString(R.string.required_field)
                    allInputsValid = false
                }
            }

            // This runs after the required-field loop. If an empty email also fails isValidEmail,
            // the invalid-email message replaces the required one. A valid email is written to
            // preferences and the support registration runs here, before the result of the other
            // checks is known.
            if (!email.isValidEmail()) {
                requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
                allInputsValid = false
            } else {
                vennSharedPreferences.email = email
                supportNotificationService.registerIntercomUser()
            }

            // Only an explicit false from isPhoneNumberValid fails the form; in every other case
            // the phone value is stored in preferences.
            if (requireView().findViewById<PhoneNumberView>(R.id.phoneNumberView).isPhoneNumberValid() == false) {
                allInputsValid = false
            } else {
                vennSharedPreferences.phone = phone
            }

            // The save button is put in its loading state before the request goes out.
            // SaveSuccessHandler and SaveErrorHandler both receive this fragment, and the
            // subscription is added to state along with the fragment's other subscriptions.
            if (allInputsValid) {
                requireView().findViewById<VennButton>(R.id.saveButton).setIsLoadingSafely(true)
                customerService.registerCustomer(firstName, lastName, phone, email)
                    .applyIoObserveMain()
                    .subscribe(SaveSuccessHandler(this),SaveErrorHandler(this))
                    .addTo(state)
            }
        }

        // Recovery uses the email captured when the view was created, not the value currently
        // typed in the email field. Success shows an alert through ResetPasswordListener, while
        // failures are only logged by ResetPasswordErrorListener.
        requireView().findViewById<VennButton>(R.id.resetPasswordButton).setOnClickListener {
            shopifyForgotPasswordService.recoverPassword(customer.email)
                .applyIoObserveMain()
                .subscribe(ResetPasswordListener(this), ResetPasswordErrorListener)
                .addTo(state)
        }
    }

    /**
     * Inflated without attaching; the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_details, container, false)
    }

    companion object {
        private const val requestCode = 0
    }
}
