/*
 * Hosts the account screen in one child container and chooses which account fragment goes in it.
 * onAttach builds the account component from the activity and reads the config; child fragments
 * reach that component through the accountComponent extension, which casts their parent to
 * AccountFragmentContainer. onViewCreated reads the "profile" screen configuration, maps it to a
 * ThemeStyle (falling back to DEFAULT) and runs that style's factory. Each factory passes this
 * fragment's toolbar style name on as BUNDLE_TOOLBAR_TYPE.
 */
package app.account.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.homepage.ThemeStyle
import app.account.ToolbarStyle
import app.account.screen.AccountDetailsFragment
import app.account.details.contract.AccountContract as AccountAction
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment as getActivityComponent
import kotlin.lazy as unsafeLazy
import app.settings.AppConfig

/**
 * Only valid for fragments whose direct parent implements AccountFragmentContainer; any other
 * parent makes the cast throw ClassCastException.
 */
internal val Fragment.accountComponent
    get() = (parentFragment as AccountFragmentContainer).daggerAccountComponent

class AccountContainerFragment : Fragment(), AccountFragmentContainer {

    lateinit var accountComponent: AccountAction

    override val daggerAccountComponent: AccountAction
        get() = accountComponent
    lateinit var vennConfig: AppConfig
    /**
     * Evaluated on first use; the arguments must hold a ToolbarStyle under "toolbar_style",
     * because a missing entry makes the non-null cast throw.
     */
    private val toolbarStyle by unsafeLazy {
        arguments?.getSerializable("toolbar_style") as ToolbarStyle
    }

    /**
     * Factories are lambdas, so a fragment is built only when onViewCreated asks for one, after
     * onAttach has set vennConfig.
     */
    private val fragmentFactories = mapOf(
        ThemeStyle.DEFAULT to {
            val argument = "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name
            (if (vennConfig.info.profileV2) {
                AccountFragment2().apply { arguments = bundleOf(argument) }
            } else {
                AccountFragment().apply { arguments = bundleOf(argument) }
            }) as BaseFragment
        },
        ThemeStyle.HYPATIA to {
            val argument = "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name
            (AccountDetailsFragment().apply { arguments = bundleOf(argument) }) as BaseFragment
        },
    )

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the component exists before any child fragment attaches
        // and reads it; a null component throws at the !!.
        val component = getActivityComponent(this)?.getActionMarker()?.create()
        accountComponent = component!!
        vennConfig = component.activityComponent.appComponent.requestFactory.get()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentContainerView(requireContext())
        // The id comes from the class simple name's hash, so the container gets the same id each
        // time the view is created.
        view.id = FragmentContainerView::class.simpleName?.hashCode() ?: 0
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view as FragmentContainerView

        val themeStylePreference = vennConfig.info.screenConfigurations.getOrDefault("profile", "")
        // A missing key (default "") or a name matching no styleName falls back to DEFAULT.
        val themeStyle = ThemeStyle.values().firstOrNull { it.styleName == themeStylePreference } ?: ThemeStyle.DEFAULT

        // Requires fragmentFactories to hold an entry for the chosen style; the child is added
        // under the tag "Account".
        childFragmentManager.beginTransaction().replace(view.id, fragmentFactories[themeStyle]!!.invoke(), "Account").commit()
    }
}
