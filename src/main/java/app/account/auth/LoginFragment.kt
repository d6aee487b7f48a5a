/*
 * Drives a login and sign-up screen whose behaviour depends on two enum arguments: a toolbar style
 * and whether the screen is app-level or account-level login. The arguments are stored as enum
 * names in a Bundle by newInstance and parsed back on each access. onViewCreated wires every click
 * listener and immediately subscribes to the Facebook token stream, which completes login through
 * two mappers. Password login runs through performLogin, and account sign-up runs inline in the
 * sign-up listener. Before each network call the entered email is saved to preferences and the
 * support user is registered.
 */
package app.account.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.VennButton
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber
import app.account.CustomerFetchMapper
import app.account.FacebookLoginMapper
import app.account.ShopifyLoginUseCase
import app.account.ToolbarStyle
import app.account.ToolbarVisibilityHelper
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.homepage.MainActivityRouter
import app.homepage.Navigator
import app.layout.toolbar.showFragmentAlert
import app.settings.AppConfig as VennConfig
import app.settings.AppSharedPreferences as VennSharedPreferences
import app.account2.ShopifyCreateAccountService
import app.account2.ShopifyForgotPasswordService
import app.ui.module.scroll.AppBarScrollElevation
import app.ui.modules.isValidEmail
import app.ui.modules.parseColorFilter
import app.ui.visibleOrGone as setVisibleOrGone
import app.ui.textAsString
import app.util.rx.applyIoObserveMain

class LoginFragment : BaseFragment() {

    @Inject
    lateinit var loginViewModel: CustomerAccountService

    @Inject
    lateinit var supportNotificationService: IntercomRegistrar

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var mainScreensRouter: MainActivityRouter

    @Inject
    lateinit var shopifyCreateAccountService: ShopifyCreateAccountService

    @Inject
    lateinit var shopifyForgotPasswordService: ShopifyForgotPasswordService

    @Inject
    lateinit var loginService: ShopifyLoginUseCase

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var loginRouter: LoginRouter

    @Inject
    lateinit var accountToolbarViewModel: ToolbarVisibilityHelper

    /**
     * Throws IllegalArgumentException carrying the key name if the Bundle has no entry or the
     * value is not a String, so the fragment must be built through newInstance or given an
     * equivalent Bundle.
     */
    private val toolbarTypeArgument by lazy {
        arguments?.get(BUNDLE_TOOLBAR_TYPE) as? String ?: throw IllegalArgumentException(
            BUNDLE_TOOLBAR_TYPE
        )
    }

    enum class LoginScreenType {
        AppLogin, AccountLogin
    }

    private val loginScreenTypeArgument by lazy {
        arguments?.get(BUNDLE_LOGIN_SCREEN_TYPE) as? String ?: throw IllegalArgumentException(
            BUNDLE_LOGIN_SCREEN_TYPE
        )
    }

    /**
     * Parsed again on every read; valueOf throws if the stored name matches no constant, e.g.
     * newInstance(ToolbarStyle.NoToolbar, …) stores "NoToolbar", which parses back to NoToolbar.
     */
    val toolbarType get() = ToolbarStyle.valueOf(toolbarTypeArgument)

    val loginScreenType get() = LoginScreenType.valueOf(loginScreenTypeArgument)

    companion object {
        private const val BUNDLE_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"
        private const val BUNDLE_LOGIN_SCREEN_TYPE = "BUNDLE_LOGIN_SCREEN_TYPE"

        @JvmStatic
        fun newInstance(toolbarStyle: ToolbarStyle, loginScreenType: LoginScreenType) =
            LoginFragment().apply {
                // Enum names are stored as Strings, which is the form the two lazy readers above
                // expect.
                arguments = bundleOf(
                    BUNDLE_TOOLBAR_TYPE to toolbarStyle.name,
                    BUNDLE_LOGIN_SCREEN_TYPE to loginScreenType.name,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading loginScreenType here forces the argument check at creation, so a fragment with a
        // bad Bundle fails before any view is built.
        when (loginScreenType) {
            LoginScreenType.AppLogin -> setScreenName("login")
            LoginScreenType.AccountLogin -> setScreenName("account")
        }

        super.onCreate(savedInstanceState)

        // If no product context is found the call is skipped, and the lateinit fields stay unset,
        // so their first use later throws UninitializedPropertyAccessException.
        getProductContextFromFragment(this)?.injectLoginFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.titleTextView).text = getString(R.string.account)

        AppBarScrollElevation.bindScrollView(
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout),
            requireView().findViewById<ScrollView>(R.id.scrollView)
        )

        // Only the app-level login offers skipping, which restarts the main flow without signing
        // in.
        if (loginScreenType == LoginScreenType.AppLogin) {
            requireView().findViewById<View>(R.id.skipForNowTextView).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.skipForNowTextView).setOnClickListener {
                router.restartMain()
            }
        }

        // NoToolbar hides both the app bar and its button row; the helper below still receives the
        // individual buttons and the style.
        if (toolbarType == ToolbarStyle.NoToolbar) {
            requireView().findViewById<View>(R.id.appBarLayout).visibility = View.GONE
            requireView().findViewById<View>(R.id.appBarButtonsLayout).visibility = View.GONE
        }

        accountToolbarViewModel.applyToolbarVisibility(
            requireView().findViewById(R.id.settingsButtonStart),
            requireView().findViewById(R.id.settingsButtonEnd),
            requireView().findViewById(R.id.basketToolbarEndButtonView),
            toolbarType,
        )

        // The logo is tinted only when the config supplies a fill colour; otherwise it keeps the
        // layout's drawing.
        vennConfig.getInfo().theme.accountLogoFillColor?.let { logoColor ->
            requireView().findViewById<ImageView>(R.id.logo).colorFilter =
                logoColor.color.parseColorFilter()
        }

        // Only the "FACEBOOK" entry has an effect; other provider names are ignored, and a null
        // list leaves the button as the layout sets it.
        vennConfig.getInfo().supportedSSOProviders?.let { socialOptions ->
            socialOptions.forEach { option ->
                when (option) {
                    "FACEBOOK" -> {
                        requireView().findViewById<View>(R.id.vennFacebookLoginButton).visibility = View.VISIBLE
                    }
                }
            }
        }

        requireView().findViewById<VennButton>(R.id.signUpButton).setOnClickListener {
            when (loginScreenType) {
                LoginScreenType.AppLogin -> {
                    // App-level sign-up hands the raw email and password text to registration with
                    // no validation here.
                    loginRouter.goToRegistration(
                        requireView().findViewById<EditText>(R.id.emailAddressEditText).textAsString(),
                        requireView().findViewById<TextInputEditText>(R.id.passwordEditText).text.toString()
                    )
                }
                // Account sign-up takes two taps: the first reveals the name fields, and the
                // second validates and submits. Because the login button hides them again,
                // switching back to login resets this to the first step.
                LoginScreenType.AccountLogin -> {
                    // The first tap only reveals the name fields
                    if (!requireView().findViewById<View>(R.id.firstNameInputLayout).isVisible) {
                        setNameFieldsVisible(true)
                        return@setOnClickListener
                    }

                    // The button enters its loading state before validation, so every failing path
                    // below must reset it.
                    requireView().findViewById<VennButton>(R.id.signUpButton).setIsLoadingSafely(true)

                    val firstName = requireView().findViewById<EditText>(R.id.firstNameEditText).textAsString()
                    val lastName = requireView().findViewById<EditText>(R.id.lastNameEditText).textAsString()
                    val email = requireView().findViewById<EditText>(R.id.emailAddressEditText).textAsString()
                    val password = requireView().findViewById<EditText>(R.id.passwordEditText).textAsString()

                    // Field errors from a previous attempt are cleared here.
                    requireView().findViewById<TextInputLayout>(R.id.firstNameInputLayout).error = null
                    requireView().findViewById<TextInputLayout>(R.id.lastNameInputLayout).error = null
                    requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error = null
                    requireView().findViewById<TextInputLayout>(R.id.passwordInputLayout).error = null

                    // Each check runs even after an earlier one fails, so all bad fields show
                    // errors at once; e.g. an invalid email plus an empty last name marks both and
                    // sets this flag to false.
                    var signUpEnabled = true

                    // A valid email is saved and registered here even if later fields fail
                    // validation.
                    if (email.isValidEmail()) {
                        vennSharedPreferences.setEmail(email)
                        supportNotificationService.registerIntercomUser()
                    } else {
                        requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error =
                            getString(R.string.the_email_address_that_you_have_entered_is_invalid)
                        signUpEnabled = false
                    }

                    if (firstName.isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.firstNameInputLayout).error =
                            getString(R.string.required_field)
                        signUpEnabled = false
                    }

                    if (lastName.isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.lastNameInputLayout).error =
                            getString(R.string.required_field)
                        signUpEnabled = false
                    }

                    if (password.isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.passwordInputLayout).error =
                            getString(R.string.required_field)
                        signUpEnabled = false
                    }

                    // Any failed check resets the loading state and stops before a request is
                    // made.
                    if (!signUpEnabled) {
                        requireView().findViewById<VennButton>(R.id.signUpButton).setIsLoadingSafely(false)
                        return@setOnClickListener
                    }

                    vennSharedPreferences.setEmail(email)
                    supportNotificationService.registerIntercomUser()

                    // Success and failure are routed to the two handler objects, each holding this
                    // fragment.
                    state.add(
                        shopifyCreateAccountService.signUp(
                            email,
                            password,
                            firstName,
                            lastName,
                        )
                            .applyIoObserveMain()
                            .subscribe(
                                SignUpSuccessHandler(this),
                                LoginFragmentSignUpErrorHandler(this)
                            )
                    )
                }
            }
        }

        // The error is cleared first so a previous message does not linger after a successful
        // request.
        requireView().findViewById<TextView>(R.id.forgotPasswordTextView).setOnClickListener {
            requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error =
                null

            val emailAddressEditText = requireView().findViewById<EditText>(R.id.emailAddressEditText).textAsString()
            // Only an empty field is rejected here; any non-empty text is sent to recovery as
            // typed.
            if (emailAddressEditText.isEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.emailAddressInputLayout).error =
                    getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            } else {
                vennSharedPreferences.setEmail(emailAddressEditText)
                supportNotificationService.registerIntercomUser()

                // Success shows a confirmation alert; failure is only logged, so the user sees no
                // message for a failed reset.
                state.add(
                    shopifyForgotPasswordService.recoverPassword(emailAddressEditText)
                        .applyIoObserveMain()
                        .subscribe(
                            ResetPasswordListener(this),
                            ErrorLoggingListener
                        )
                )
            }
        }

        // The terms link appears only when the config has a URL, which opens in a custom tab.
        vennConfig.getInfo().termsOfServiceUrl?.let { url ->
            requireView().findViewById<View>(R.id.termsOfServiceTextView).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.termsOfServiceTextView).setOnClickListener {
                router.openCustomTab(url)
            }
        }

        // Login button
        requireView().findViewById<VennButton>(R.id.logInButton).setOnClickListener {
            // Collapsing the name fields returns the sign-up button to its first, reveal-only
            // step.
            setNameFieldsVisible(false)

            performLogin()
        }

        // Both settings buttons open the same secondary screen; which one is shown is decided by
        // the toolbar helper above.
        requireView().findViewById<ImageView>(R.id.settingsButtonStart).setOnClickListener {
            router.openSecondaryFragment()
        }

        requireView().findViewById<ImageView>(R.id.settingsButtonEnd).setOnClickListener {
            router.openSecondaryFragment()
        }

        // Social Logins
        state.add(
            loginService.facebookAuthService.getToken()
                .flatMap(FacebookLoginMapper(loginService))
                .flatMap(CustomerFetchMapper(loginService))
                .applyIoObserveMain().subscribe(
                    {
                        // The login button's loading state is reset even though this path did not
                        // set it.
                        requireView().findViewById<VennButton>(R.id.logInButton).setIsLoadingSafely(false)

                        // App login restarts the main flow; account login swaps in the toolbar
                        // fragment for the current style.
                        when (loginScreenType) {
                            LoginScreenType.AppLogin -> router.restartMain()
                            LoginScreenType.AccountLogin -> mainScreensRouter.showToolbarFragment(toolbarType)
                        }
                    },
                    {
                        // Any failure in the token or mapper chain ends here with a log entry and
                        // the generic login alert.
                        Timber.e(it)

                        requireView().findViewById<VennButton>(R.id.logInButton).setIsLoadingSafely(false)

                        showFragmentAlert(
                            messageTitle = R.string.login_error,
                            message = R.string.check_login_details
                        )
                    }
                )
        )
    }

    /**
     * Sets loading before checking input, then either submits or reverts. Both fields only need to
     * be non-empty; e.g. email "a" with password "x" is still sent to the login use case.
     */
    fun performLogin() {
        requireView().findViewById<VennButton>(R.id.logInButton).setIsLoadingSafely(true)

        val loginPassword = requireView().findViewById<EditText>(R.id.passwordEditText).textAsString()
        val loginEmail = requireView().findViewById<EditText>(R.id.emailAddressEditText).textAsString()

        if (loginPassword.isNotEmpty() && loginEmail.isNotEmpty()) {
            vennSharedPreferences.setEmail(loginEmail)
            supportNotificationService.registerIntercomUser()

            state.add(
                loginService.login(loginEmail, loginPassword)
                    .flatMap(AccountRequirementMapper(this))
                    .applyIoObserveMain()
                    .subscribe(
                        LoginSuccessHandler(this),
                        LoginErrorHandler(this)
                    )
            )
        } else {
            // An empty email or password resets the button and shows the same alert used for a
            // failed Facebook login.
            requireView().findViewById<VennButton>(R.id.logInButton).setIsLoadingSafely(false)

            showFragmentAlert(
                messageTitle = R.string.login_error,
                message = R.string.check_login_details
            )
        }
    }

    /**
     * Shows the reset-password confirmation when recovery succeeds; the emitted Unit is ignored.
     */
    private class ResetPasswordListener(val fragment: LoginFragment) : Consumer<Unit> {

        override fun accept(t: Unit?) {
            fragment.showFragmentAlert(
                messageTitle = R.string.reset_password,
                message = R.string.reset_password_result
            )
        }
    }

    /**
     * A single shared instance used as the recovery error callback; it logs the throwable and
     * shows nothing to the user.
     */
    object ErrorLoggingListener : Consumer<Throwable> {

        override fun accept(t: Throwable?) {
            Timber.e(t)
        }
    }

    /**
     * Starting the delayed transition before the visibility changes lets the layout animate them,
     * and passing null selects the default transition. Both name layouts are toggled together,
     * which keeps the sign-up listener's visibility check on the first-name layout in step with
     * the last-name layout.
     */
    private fun setNameFieldsVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(
            requireView().findViewById<ViewGroup>(R.id.constraintLayout),
            null
        )

        requireView().findViewById<View>(R.id.firstNameInputLayout).setVisibleOrGone(visible)
        requireView().findViewById<View>(R.id.lastNameInputLayout).setVisibleOrGone(visible)
    }
}
