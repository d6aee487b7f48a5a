/*
 * Shows the brand menu as a list with sticky headers and a fast scroller. newInstance stores the
 * tab index and toolbar style in the arguments. onCreate injects the repository, and onViewCreated
 * builds the toolbar and list before it subscribes to the menu stream. Each emission is mapped
 * through CategoryItemsFilter built from the tab index, then handed to a callback that holds this
 * fragment.
 */
package app.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lebs.android.R
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.layout.toolbar.StickyHeaderDecoration
import app.settings.AppConfig as VennConfig
import app.ui.ToolbarStyle
import app.ui.visibleOrGone as setVisibleOrGone
import com.dorravex.android.ui.common.widget.unsafeLazy
import app.ui.module.scroll.AppBarScrollElevation as AppBarScrollLinker
import app.util.rx.applyIoObserveMain
import kotlinx.android.synthetic.main.fragment_brands.*

class BrandsFragment : BaseFragment() {

    // Read once from the arguments; when it is missing, the toolbar check below falls back to
    // UppercaseTitle.
    private val fragmentStyle by unsafeLazy { arguments?.get(BUNDLE_FRAGMENT_STYLE) as? String }
    // Null when newInstance got a null tab index, since bundleOf stores the null and the safe cast
    // keeps it.
    private val tabIndex by unsafeLazy { arguments?.get(BUNDLE_TAB_INDEX) as? Int }
    @JvmField val adapter = BrandListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment's own app bar shows only when no tab index was given.
        appBarLayout.setVisibleOrGone(tabIndex == null)
        AppBarScrollLinker.bindRecyclerView(appBarLayout, recyclerView)
        // newInstance always stores a valid enum name, so valueOf does not throw for fragments
        // made there. Any style other than UppercaseTitle gets a back arrow that pops the back
        // stack.
        if (ToolbarStyle.valueOf(fragmentStyle ?: ToolbarStyle.UppercaseTitle.name) != ToolbarStyle.UppercaseTitle) {
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }

        titleTextView.text = getString(R.string.brands)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The header check reads the adapter's view type, so decoration positions must match the
        // last list set on the adapter.
        recyclerView.addItemDecoration(StickyHeaderDecoration(recyclerView, HeaderPositionPredicate(this)))

        fastScroller.setRecyclerView(recyclerView)

        val subscription = brandsService
            .menuObservable
            .map(CategoryItemsFilter(tabIndex))
            .applyIoObserveMain()
            .subscribe(
                CategoriesLoadedCallback(this),
                ErrorLogger.INSTANCE
            )
        getState().add(subscription)
    }

    companion object {
        @JvmStatic
        fun newInstance(tabIndex: Int?, fragmentStyle: ToolbarStyle) =
            BrandsFragment().apply {
                arguments = bundleOf(BUNDLE_TAB_INDEX to tabIndex, BUNDLE_FRAGMENT_STYLE to fragmentStyle.name)
            }

        private const val BUNDLE_TAB_INDEX = "BUNDLE_TAB_INDEX"
        private const val BUNDLE_FRAGMENT_STYLE = "BUNDLE_FRAGMENT_STYLE"
    }

    // Both must be assigned before onViewCreated reads brandsService, or Kotlin throws
    // UninitializedPropertyAccessException.
    lateinit var vennConfig: VennConfig
    lateinit var brandsService: BrandMenuRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("brands")
        // setScreenName runs before super.onCreate, so the name is already set when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectBrands(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_brands, container, false)
    }
}
