/*
 * Builds the account menu in Compose from the screen state that AccountViewModel returns.
 * AccountScreen lays out a lazy list of greeting, sections, logout and footer. AccountSections
 * turns each action into a MenuRow, splitting contact actions into one row per method, and
 * menuTitle and contactLabel choose the row texts. Menu rows report taps through
 * onMenuItemSelected, while logout and footer links set events on mutableScreenState.
 */
@file:JvmName("AccountScreenKt")

package app.account.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.account.details.state.AccountAction
import app.account.details.state.AccountEvent
import app.account.details.state.AccountScreenFooterState
import app.account.details.state.AccountSection
import app.account.details.state.AccountViewModel
import com.dorravex.model.config.LinkConfig
import com.facebook.drawee.view.SimpleDraweeView
import com.lebs.android.R

/**
 * The account menu: greeting, the menu sections (profile, contact, settings), the logout label,
 * a spacer and the footer with social links, app version and trademark.
 */
@Composable
fun AccountScreen(viewModel: AccountViewModel) {
    // The greeting, sections, logout row and footer below all read from this one state value.
    val state = viewModel.getScreenState()
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
        // With an empty name the greeting row is left out, so the list starts with the section
        // headings.
        if (state.name.isNotEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.hi_name, state.name),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        }
        // All sections share one lazy item, so their rows are composed together as a single Column
        // rather than as separate list items.
        item { AccountSections(viewModel, state.sections) }
        // The logout row exists only when showLogout is true, and a tap on it runs the logOut
        // extension below.
        if (state.showLogout) {
            item {
                Text(
                    text = stringResource(R.string.log_out),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.logOut() }
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                )
            }
        }
        item { Spacer(modifier = Modifier.height(48.dp)) }
        item {
            // A tapped social icon gives its LinkConfig, which is wrapped in a LinkEvent and set
            // on the same mutableScreenState that logOut uses for navigation.
            AccountFooter(state.footer) { link ->
                viewModel.mutableScreenState.setValue(AccountEvent.LinkEvent(link))
            }
        }
    }
}

/**
 * Clears the session before navigating: back through the app's start when the store requires an
 * account (as the classic menu's logout does), otherwise to the in-app login.
 */
private fun AccountViewModel.logOut() {
    // The reset call returns before the navigation event is set, so the event is posted only after
    // the cached data has been cleared.
    cachedDataClearer.reset()
    mutableScreenState.setValue(
        AccountEvent.NavigationEvent(
            if (vennConfig.info.accountRequired) AccountEvent.NavigationEvent.Destination.ResetDestination
            else AccountEvent.NavigationEvent.Destination.ToolbarDestination
        )
    )
}

@Composable
private fun AccountSections(viewModel: AccountViewModel, sections: Map<AccountSection, List<AccountAction>>) {
    Column {
        // Sections appear in the map's iteration order. A section whose action list is empty gets
        // neither a heading nor rows.
        sections.forEach { (section, actions) ->
            if (actions.isEmpty()) return@forEach
            Text(
                text = stringResource(
                    when (section) {
                        // Only Profile and Contact have their own heading, and any other section
                        // falls to the settings heading.
                        AccountSection.Profile -> R.string.profile
                        AccountSection.Contact -> R.string.contact
                        else -> R.string.settings
                    }
                ),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp)
            )
            // For example, a ContactAction whose methodLinks holds Phone and Email gives two rows,
            // and the Phone row sends ContactAction(mapOf(Phone to its link)).
            actions.forEach { action ->
                if (action is AccountAction.ContactAction) {
                    // One row per contact method; each row selects only its own link.
                    action.methodLinks.forEach { (method, link) ->
                        MenuRow(title = stringResource(contactLabel(method))) {
                            // A new single-entry ContactAction is built, so onMenuItemSelected
                            // sees only the method that was tapped.
                            viewModel.onMenuItemSelected(AccountAction.ContactAction(mapOf(method to link)))
                        }
                    }
                } else {
                    // Every other action gets exactly one row, titled by menuTitle.
                    MenuRow(title = menuTitle(action)) { viewModel.onMenuItemSelected(action) }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so each ContactMethod needs its own string here.
 */
private fun contactLabel(method: AccountAction.ContactAction.ContactMethod): Int = when (method) {
    AccountAction.ContactAction.ContactMethod.Phone -> R.string.phone
    AccountAction.ContactAction.ContactMethod.WhatsApp -> R.string.whatsapp
    AccountAction.ContactAction.ContactMethod.WeChat -> R.string.wechat
    AccountAction.ContactAction.ContactMethod.Email -> R.string.email
}

/**
 * The menu item each action stands for (the action classes carry other names).
 */
@Composable
private fun menuTitle(action: AccountAction): String = when (action) {
    AccountAction.HelpAction -> stringResource(R.string.account_details)
    AccountAction.LogoutAction -> stringResource(R.string.business_details)
    AccountAction.DeleteAccountAction -> stringResource(R.string.addresses)
    AccountAction.EditProfileAction -> stringResource(R.string.orders)
    is AccountAction.LoyaltyAction -> action.name
    AccountAction.PrivacyAction -> stringResource(R.string.wishlist)
    AccountAction.TermsAction -> stringResource(R.string.returns)
    AccountAction.SupportAction -> stringResource(R.string.credit_balance_limit)
    AccountAction.RewardsAction -> stringResource(R.string.your_bids)
    AccountAction.NotificationsAction -> stringResource(R.string.currency)
    AccountAction.SettingsAction -> stringResource(R.string.location)
    AccountAction.FaqAction -> stringResource(R.string.language)
    is AccountAction.ContactAction -> stringResource(R.string.contact)
}

/**
 * The clickable comes before the padding, so the padded area is part of the touch target. The
 * title's weight pushes the chevron to the end, and the divider under each row is inset 16dp on
 * both sides.
 */
@Composable
private fun MenuRow(title: String, onClick: () -> Unit) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            Text(text = title, modifier = Modifier.weight(1f))
            // A null contentDescription leaves the chevron out of accessibility output, and the
            // row is read through its title.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * Centres a row of social icons above the version and trademark lines.
 */
@Composable
private fun AccountFooter(footer: AccountScreenFooterState, onLinkClicked: (LinkConfig) -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Row(horizontalArrangement = Arrangement.Center) {
            footer.socialLinks.forEachIndexed { index, socialLink ->
                if (index > 0) Spacer(modifier = Modifier.width(16.dp))
                // Each icon is a Fresco view. The factory creates it once, and update sets the
                // icon url whenever this item is recomposed. A tap passes the link's url, not its
                // icon.
                AndroidView(
                    factory = { context -> SimpleDraweeView(context) },
                    update = { it.setImageURI(socialLink.iconUrl) },
                    modifier = Modifier.size(32.dp).clickable { onLinkClicked(socialLink.url) }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = footer.appVersion, style = MaterialTheme.typography.bodySmall)
        Text(text = footer.trademark, style = MaterialTheme.typography.bodySmall)
    }
}
