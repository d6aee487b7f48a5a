/*
 * Hosts the account details screen and chooses which implementation to show from the app's screen
 * configuration. onAttach builds the dependency component from the surrounding product context and
 * injects the host. It also exposes that component to child screens through
 * AccountDetailsFragmentContainer. onViewCreated then places the chosen child into an otherwise
 * empty FragmentContainerView.
 */
package app.account.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.homepage.ThemeStyle
import app.account.details.contract.AccountDetailsContract
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.settings.AppConfig as VennConfig
import javax.inject.Inject

class AccountDetailsHostFragment : Fragment(), AccountDetailsFragmentContainer {
    /**
     * Only these keys can be shown; a matched ThemeStyle missing from this map makes the !! lookup
     * in onViewCreated throw.
     */
    private val screenFactories = mapOf<ThemeStyle, () -> BaseFragment>(
        ThemeStyle.DEFAULT to { AccountDetailsFragment() },
        ThemeStyle.HYPATIA to { ComposeAccountDetailsFragment() },
    )
    private lateinit var hostComponent: AccountDetailsContract

    override val daggerAccountDetailsComponent: AccountDetailsContract
        get() = hostComponent

    @Inject
    lateinit var vennConfig: VennConfig

    override fun onAttach(context: Context) {
        // A missing product context or contract marker leaves host null, and the !! then throws
        // during attach.
        val host = getProductContextFromFragment(this)?.getContractMarker()?.create()
        hostComponent = host!!
        hostComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentContainerView(requireContext()).apply {
        // The id comes from a fixed class name, so it is identical on every creation and can be
        // passed to replace.
        id = FragmentContainerView::class.qualifiedName.hashCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view as FragmentContainerView
        val screenStyle = vennConfig.info.screenConfigurations.getOrDefault("accountDetails", "")
        // A missing config key gives the empty string. That value, and any name that matches no
        // styleName, falls back to DEFAULT.
        val theme = ThemeStyle.values().find { it.styleName == screenStyle } ?: ThemeStyle.DEFAULT
        childFragmentManager
            .beginTransaction()
            .replace(
                view.id,
                screenFactories[theme]!!(),
                "AccountDetails"
            )
            .commit()
    }
}
