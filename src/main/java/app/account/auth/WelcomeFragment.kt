/*
 * Shows the welcome screen, with a terms-and-privacy statement holding two links and a button that
 * leads to login. onCreate sets the screen name and injects the config, login router and
 * navigator. onViewCreated then builds the linked statement and wires the button. The click
 * handlers read the injected fields only when tapped, so the injection in onCreate has already run
 * by then.
 */
package app.account.auth

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.homepage.Navigator
import app.settings.AppConfig as VennConfig
import app.ui.setClickableSpan
import com.lebs.android.R
import com.dorravex.android.ui.common.widget.VennButton
import javax.inject.Inject

class WelcomeFragment : BaseFragment() {

    @Inject lateinit var vennConfig: VennConfig

    @Inject lateinit var loginRouter: LoginRouter

    @Inject lateinit var router: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("welcome")
        super.onCreate(savedInstanceState)
        // Injects the dependencies above from the component, if one is available
        getProductContextFromFragment(this)?.injectWelcome(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two spans below are both applied to this one SpannableString, so both links sit in
        // the same text.
        val termsPrivacyStatement = SpannableString(getString(R.string.terms_and_privacy_statement))

        // Terms link: the click lambda opens the configured terms-of-service URL through the
        // navigator, passing an empty string when the config holds null.
        termsPrivacyStatement.setClickableSpan(
            context = requireContext(),
            stringRes = R.string.terms_and_privacy_statement_substring_terms,
            clickAction = { router.openCustomTab(vennConfig.info.termsOfServiceUrl.orEmpty()) },
            textColorRes = R.color.welcome_link_color
        )
        // Privacy link: works the same way as the terms link, using the configured privacy-policy
        // URL.
        termsPrivacyStatement.setClickableSpan(
            context = requireContext(),
            stringRes = R.string.terms_and_privacy_statementy_substring_privacy,
            clickAction = { router.openCustomTab(vennConfig.info.privacyPolicyUrl.orEmpty()) },
            textColorRes = R.color.welcome_link_color
        )
        // Without LinkMovementMethod a TextView does not pass taps to clickable spans, so neither
        // link would respond.
        requireView().findViewById<TextView>(R.id.termsPrivacyTextView).apply {
            text = termsPrivacyStatement
            movementMethod = LinkMovementMethod.getInstance()
        }

        requireView().findViewById<VennButton>(R.id.continueButton).setOnClickListener {
            loginRouter.showLogin()
        }
    }
}
