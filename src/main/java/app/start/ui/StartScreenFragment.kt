package app.start.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.start.model.StartFragmentReadyState
import app.start.model.StartFragmentReadyStateItem
import app.start.model.StartFragmentViewModel
import app.ui.modules.ButtonLinker
import app.ui.modules.getDaggerComponent
import javax.inject.Inject

/**
 * The start screen's images, one per configured start-screen image with a link. Tapping one saves
 * its link (StartFragmentItemSelected), after which the start screen closes.
 */
class StartScreenFragment : Fragment() {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var vennSharedPreferences: AppSharedPreferences

    @Inject
    lateinit var buttonLinker: ButtonLinker

    /**
     * Read by StartFragmentItemSelected when an image is tapped.
     */
    @JvmField
    val viewModelLazy: Lazy<StartFragmentViewModel> = lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(StartFragmentViewModel(vennConfig, vennSharedPreferences))!!
        })[StartFragmentViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is the parent StartFragmentContainer's.
        getDaggerComponent(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val items = readyState().items
        return ComposeView(requireContext()).apply {
            setContent {
                renderStartFragment(items, StartFragmentItemSelected(this@StartScreenFragment))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once a link is chosen and saved the start screen is done: its back stack entry goes, and
        // the link opens as it will at every later start.
        viewModelLazy.value.linkConfig.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager
                .popBackStack("StartFragmentContainer", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            buttonLinker.linkButtons(it)
        }
    }

    /**
     * The images of the start-screen theme named by the "startScreen" screen configuration;
     * images without a url or a link are left out.
     */
    private fun readyState(): StartFragmentReadyState {
        val styleName = vennConfig.info.screenConfigurations["startScreen"] ?: ""
        val images = vennConfig.theme.startScreenTheme[styleName]?.images.orEmpty()
        return StartFragmentReadyState(images.mapNotNull { image ->
            val url = image.url
            val link = image.link
            if (url != null && link != null) StartFragmentReadyStateItem(url, link) else null
        })
    }
}
