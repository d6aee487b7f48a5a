/*
 * Hosts the account screen. Its collaborators come from the account component on attach,
 * AccountScreen renders in a ComposeView under the configured theme, and each AccountEvent from
 * the view model becomes an action. Navigation events go through handleNavigationEvent, which maps
 * each destination to a router call, a pushed fragment or the account-login screen. Link events go
 * straight to the button linker.
 */
package app.account.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.account.AboutYouFragment
import app.account.AccountAddressFragment
import app.account.AuctionBidsFragment
import app.account.BusinessDetailsFragment
import app.account.ToolbarStyle
import app.account.details.AccountDetailsHostFragment
import app.account.details.state.AccountEvent
import app.account.details.state.AccountViewModel
import app.base.BaseFragment
import app.catalog.fetch.WebViewFragment
import app.di2.AppComponent2
import app.homepage.MainActivityRouter
import app.homepage.Navigator
import app.settings.AppConfig as VennConfig
import app.account.menu.accountComponent
import app.ui.modules.ButtonLinker
import app.theme.ThemeLocals
import app.util.rx.ViewModelFactory
import com.lebs.android.R

internal class AccountDetailsFragment : BaseFragment(screenNameRes = R.string.account_screen_name) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var router: Navigator

    /**
     * Created on first access in onCreateView. ViewModelProvider keys it to this fragment, so the
     * same instance survives configuration changes, and it is built through a factory backed by
     * the component's view model map.
     */
    private val viewModel: AccountViewModel by lazy {
        val accountComponent = this.accountComponent
        ViewModelProvider(this, ViewModelFactory(
            accountComponent
                .provideViewModelMap()
        ))[AccountViewModel::class.java]
    }

    lateinit var mainActivityRouter: MainActivityRouter
    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: ButtonLinker

    /**
     * Fills every lateinit field from the account component; reading any of them before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        val accountComponent = this.accountComponent
        mainActivityRouter = accountComponent.provideMainActivityRouter()
        vennConfig = accountComponent.provideVennConfig()
        router = accountComponent.provideRouter()
        buttonLinker = accountComponent.provideButtonLinker()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // react to navigation and link events from the view model
        viewModel.screenStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is AccountEvent.NavigationEvent -> handleNavigationEvent(state.destination)
                is AccountEvent.LinkEvent -> buttonLinker.openLink(state.linkConfig)
            }
        })

        // The UI is pure Compose, and AccountScreen is handed the same view model instance whose
        // events are observed above.
        return ComposeView(requireContext()).apply {
            setContent {
                // Provides vennConfig.theme through ThemeLocals.theme, so composables under
                // AccountScreen read it from the composition instead of taking it as a parameter.
                CompositionLocalProvider(ThemeLocals.theme provides vennConfig.theme) {
                    AccountScreen(viewModel)
                }
            }
        }
    }

    /**
     * Every Destination subtype has exactly one branch here, so a new subtype needs a branch added
     * as well.
     */
    private fun handleNavigationEvent(destination: AccountEvent.NavigationEvent.Destination) {
        when (destination) {
            AccountEvent.NavigationEvent.Destination.AccountDetailsDestination -> {
                router.showFragment(
                    AccountDetailsHostFragment(),
                    "AccountDetailsFragmentContainer"
                )
            }

            AccountEvent.NavigationEvent.Destination.BackDestination -> {
                router.openPrimaryFragment()
            }

            is AccountEvent.NavigationEvent.Destination.ProfileDestination -> {
                router.pushFragment(AboutYouFragment())
            }

            is AccountEvent.NavigationEvent.Destination.HelpDestination -> {
                router.pushFragment(AccountAddressFragment())
            }

            is AccountEvent.NavigationEvent.Destination.PrivacyDestination -> {
                router.pushFragment(AuctionBidsFragment())
            }
            is AccountEvent.NavigationEvent.Destination.SettingsDestination -> {
                router.pushFragment(BusinessDetailsFragment())
            }
            is AccountEvent.NavigationEvent.Destination.ToolbarDestination -> {
                // The fragment arguments must hold a String under BUNDLE_TOOLBAR_TYPE that names a
                // ToolbarStyle constant. Missing arguments make the String cast throw, and an
                // unknown name makes valueOf throw IllegalArgumentException.
                val toolbarType by lazy { arguments?.get("BUNDLE_TOOLBAR_TYPE") }
                mainActivityRouter.showAccountLogin(
                    ToolbarStyle.valueOf(
                        toolbarType as String
                    )
                )
            }

            is AccountEvent.NavigationEvent.Destination.WebViewDestination -> {
                val fragment = WebViewFragment()
                // The extras use fixed string keys, and the title is stored even when null,
                // because bundleOf accepts null values.
                fragment.arguments = bundleOf(
                    "WEB_URL" to destination.url,
                    "DO_NOT_GO_TO_CHROME_EXTRA" to false,
                    "RUN_FORMATTING_RULES_EXTRA" to false,
                    "TITLE_OVERRIDE_EXTRA" to destination.title
                )
                router.pushFragment(fragment)
            }

            // Pop, Clear and Reset map to router-level jumps rather than pushed fragments: home,
            // the secondary fragment, and a restart at the splash screen.
            AccountEvent.NavigationEvent.Destination.PopDestination -> {
                router.openHome()
            }

            AccountEvent.NavigationEvent.Destination.ClearDestination -> {
                router.openSecondaryFragment()
            }

            AccountEvent.NavigationEvent.Destination.ResetDestination -> {
                router.restartAppAtSplash()
            }
        }
    }

}
