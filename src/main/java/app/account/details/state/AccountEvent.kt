/*
 * Models the outputs the account screen reacts to: a NavigationEvent wrapping one Destination, or
 * a LinkEvent carrying a possibly null link to open. AccountDetailsFragment handles each
 * Destination in its own branch.
 */
package app.account.details.state

import com.dorravex.model.config.LinkConfig

sealed class AccountEvent {
    data class NavigationEvent(val destination: Destination) : AccountEvent() {
        sealed class Destination {
            object ProfileDestination : Destination()
            object AccountDetailsDestination : Destination()
            object HelpDestination : Destination()
            object PopDestination : Destination()
            object PrivacyDestination : Destination()
            object ToolbarDestination : Destination()
            object ClearDestination : Destination()
            object ResetDestination : Destination()
            object BackDestination : Destination()
            object SettingsDestination : Destination()

            /**
             * The title is optional; the fragment forwards it unchanged, including null, as a
             * title override.
             */
            data class WebViewDestination(
                val url: String,
                val title: String?
            ) : Destination()
        }
    }

    data class LinkEvent(
        val linkConfig: LinkConfig?
    ): AccountEvent()
}
