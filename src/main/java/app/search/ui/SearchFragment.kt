package app.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.ToolbarStyle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.lebs.android.R

/**
 * The search page that Navigator.openSearchFragment opens when the config turns page-based search
 * on: a toolbar in the given style over the search bar, which takes the query and opens its
 * results.
 */
class SearchFragment : Fragment() {

    /**
     * Throws IllegalArgumentException with the key as message when the fragment was not created
     * through newInstance.
     */
    private val fragmentStyle by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarStyle.valueOf(
            arguments?.getString(BUNDLE_FRAGMENT_STYLE) ?: throw IllegalArgumentException(BUNDLE_FRAGMENT_STYLE)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (fragmentStyle) {
            ToolbarStyle.BackButtonLowercaseTitle -> {
                val toolbar = view.findViewById<MaterialToolbar>(R.id.searchToolbar)
                toolbar.setNavigationIcon(R.drawable.ic_back)
                toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            }

            ToolbarStyle.NoActionBar -> view.findViewById<AppBarLayout>(R.id.searchAppBarLayout).isVisible = false

            else -> {
            }
        }
    }

    companion object {
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"

        @JvmStatic
        fun newInstance(fragmentStyle: ToolbarStyle): SearchFragment =
            SearchFragment().apply {
                arguments = bundleOf(BUNDLE_FRAGMENT_STYLE to fragmentStyle.name)
            }
    }
}
