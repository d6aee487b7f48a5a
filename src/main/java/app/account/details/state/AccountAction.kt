/*
 * Defines the closed set of account-screen actions as a sealed hierarchy; most are argument-free
 * singleton objects, and only ContactAction and LoyaltyAction carry data.
 */
package app.account.details.state

import com.dorravex.model.config.LinkConfig

sealed class AccountAction {
    object EditProfileAction: AccountAction()
    object HelpAction: AccountAction()

    object SettingsAction : AccountAction()

    object SupportAction : AccountAction()

    object DeleteAccountAction : AccountAction()

    object FaqAction : AccountAction()

    object NotificationsAction : AccountAction()

    data class ContactAction(
        @JvmField
        val methodLinks: Map<ContactMethod, LinkConfig>
    ): AccountAction() {
        enum class ContactMethod { Phone, WhatsApp, WeChat, Email }
    }

    object LogoutAction: AccountAction()

    object TermsAction: AccountAction()

    object PrivacyAction: AccountAction()

    object RewardsAction: AccountAction()

    data class LoyaltyAction(
        val name: String
    ): AccountAction()
}
