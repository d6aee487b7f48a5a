/*
 * Hosts the start screen as a child fragment: onAttach builds the dependency component and reads
 * the app config from it, then onViewCreated picks the ThemeStyle named by that config and puts
 * that style's fragment into the container view made in onCreateView. The fragment lifecycle runs
 * onAttach before both, so the lateinit fields are set by the time they are read.
 */
package com.dorravex.android.ui.startscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.homepage.ThemeStyle
import app.settings.AppConfig as VennConfig
import app.start.state.StartFragmentState
import app.start.ui.StartScreenFragment

class StartFragmentContainer : Fragment() {
    lateinit var vennConfig: VennConfig
    lateinit var daggerComponent: StartFragmentState
    val fragmentFactories: Map<ThemeStyle, () -> StartScreenFragment> = mapOf(
        ThemeStyle.DEFAULT to { StartScreenFragment() },
        ThemeStyle.HYPATIA to { StartScreenFragment() }
    )

    override fun onAttach(context: Context) {
        // A missing product context or injector throws NullPointerException, so attaching fails
        // rather than leaving daggerComponent unset.
        daggerComponent = getProductContextFromFragment(this)
            ?.getFragmentStateInjector()?.create()
            ?: throw NullPointerException()
        vennConfig = daggerComponent.vennConfig()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val view = view as FragmentContainerView
        val startScreenName = vennConfig.info.screenConfigurations.getOrDefault("startScreen", "")
        // An unset or unknown "startScreen" value falls back to ThemeStyle.DEFAULT.
        val startScreenEnum = ThemeStyle.values().firstOrNull { it.styleName == startScreenName }
            ?: ThemeStyle.DEFAULT
        childFragmentManager.beginTransaction().apply {
            // The !! succeeds only for styles keyed in fragmentFactories; the child is added under
            // the tag "Account".
            replace(view.id, fragmentFactories[startScreenEnum]!!(), "Account")
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContainerView(requireContext()).apply {
            // The container id is derived from the hash of the class's simple name
            id = FragmentContainerView::class.simpleName.hashCode()
        }
    }
}
