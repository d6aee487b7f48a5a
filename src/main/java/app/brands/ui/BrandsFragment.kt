/*
 * Shows brands in tabbed pages, one page per brand group, built from the view model's state.
 * onViewCreated reads the toolbar style from the arguments, sets toolbar and search visibility,
 * and applies theme colors and label styles. It then observes the state: Loading shows the
 * progress view, Idle hides everything, and Ready builds a new adapter, rewires the tab listeners
 * and the TabLayoutMediator, and maps each group into rows. Letter selections go through
 * onLetterSelected, which scrolls the current page to the matching section header. onAttach asks
 * the product context to inject this fragment, and the lateinit fields are read from onViewCreated
 * onward.
 */
package app.brands.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.logging.Logger
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.brands.model.BannerState
import app.brands.model.BrandListState
import app.brands.model.BrandsViewModel
import app.homepage.Navigator
import app.homepage.Typefaces
import app.settings.AppConfig as VennConfig
import app.ui.ThemeApplier
import app.ui.ToolbarStyle
import app.ui.TabTypefaceListener
import com.dorravex.android.ui.common.widget.parseColor as parseColorOrDefault
import com.dorravex.model.config.ThemeConfig
import com.google.android.material.tabs.TabLayoutMediator
import com.lebs.android.R
import com.lebs.android.databinding.BrandsFragmentBinding

class BrandsFragment : BaseFragment(layoutRes = R.layout.brands_fragment, screenNameRes = R.string.brands) {
    /**
     * The view model is created lazily on the first read of state in onViewCreated, through
     * viewModelFactory, so the factory must be assigned by then.
     */
    private val viewModel: BrandsViewModel by viewModels { viewModelFactory }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var navigator: Navigator
    lateinit var typefaces: Typefaces
    lateinit var dataMapper: BrandsPlaceholder
    lateinit var vennConfig: VennConfig
    private lateinit var binding: BrandsFragmentBinding
    private lateinit var brandsViewPagerAdapter: BrandsListAdapter
    /**
     * These three are kept so each Ready state can remove or detach the previous instances before
     * adding new ones, rather than stacking them on the same tab layout.
     */
    private var tabListener: TabSelectedListener? = null
    private var tabMediator: TabLayoutMediator? = null
    private var typefaceListener: TabTypefaceListener? = null
    /**
     * This is created in onViewCreated with onLetterSelected as its callback, and it is handed to
     * every TabSelectedListener.
     */
    lateinit var fastScroller: BrandsFastScrollerView

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView at child 0, and the page view at
     * currentItem is expected to be a RecyclerView itself; if either cast yields null, the
     * selection is ignored.
     */
    private val onLetterSelected: (String) -> Unit = { selectedLetter ->
        val viewPager2 = binding.fragmentBrandsViewPager
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        val currentItem = viewPager2.currentItem
        val targetViewHolder = recyclerView?.layoutManager?.findViewByPosition(currentItem) as? RecyclerView

        targetViewHolder?.let { recyclerView ->
            val listAdapter = recyclerView.adapter as ListAdapter<*, *>
            // The match ignores case, so "q" finds a SectionRow whose text is "Q"; with no such
            // section, indexOfFirst returns -1, which equals NO_POSITION, so no scroll happens.
            val itemIndex = listAdapter.currentList.indexOfFirst { row ->
                row is BrandListRow.SectionRow && row.text.equals(selectedLetter, ignoreCase = true)
            }
            if (itemIndex != RecyclerView.NO_POSITION) {
                recyclerView.scrollToPosition(itemIndex)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(fragmentStyle: ToolbarStyle) = BrandsFragment().apply {
            // The style is stored by enum name, and onViewCreated turns it back into a value with
            // valueOf.
            arguments = bundleOf("BUNDLE_FRAGMENT_STYLE" to fragmentStyle.name)
        }
    }

    override fun onDetach() {
        tabListener?.let {
            binding.fragmentBrandsTabs.removeOnTabSelectedListener(it)
        }
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getProductContextFromFragment(this)?.injectBrandsUi(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BrandsFragmentBinding.bind(view)
        // Missing arguments fall back to SearchBar; a stored name that is not a ToolbarStyle makes
        // valueOf throw IllegalArgumentException.
        val fragmentStyle = ToolbarStyle.valueOf(
            arguments?.getString("BUNDLE_FRAGMENT_STYLE") ?: ToolbarStyle.SearchBar.name
        )
        // INVISIBLE keeps the toolbar's layout space while hiding it; every style other than these
        // two shows it.
        binding.fragmentBrandsToolbar.visibility = when (fragmentStyle) {
            ToolbarStyle.SearchBar ->
                View.INVISIBLE
            ToolbarStyle.NoActionBar ->
                View.INVISIBLE
            else ->
                View.VISIBLE
        }

        // Only this style gets a back icon and a click handler; the other styles have no
        // navigation action.
        if (fragmentStyle == ToolbarStyle.BackButtonLowercaseTitle) {
            binding.fragmentBrandsToolbar.setNavigationIcon(R.drawable.ic_back)
            binding.fragmentBrandsToolbar.setNavigationOnClickListener(BackClickListener(this))
        }
        // start apply theme mapping for brands

        vennConfig.theme.brands?.navigationBar?.backgroundColor?.let {
            // The background is set only when the theme supplies a color, so otherwise the
            // layout's own background remains.
            binding.fragmentBrandsToolbar.setBackgroundColor(it.parseColorOrDefault())
        }
        binding.fragmentBrandsToolbarTitle.text = getString(R.string.brands)
        vennConfig.theme.brands?.navigationBar?.let { theme ->
            theme.title?.let {
                // The label theme is applied only when both navigationBar and its title are
                // present.
                ThemeApplier.applyLabelTheme(it, typefaces, binding.fragmentBrandsToolbarTitle)
            }
        }
        // Only SearchBar shows the search layout, which takes the place of the hidden toolbar.
        binding.fragmentBrandsSearchLayout.visibility = when (fragmentStyle) {
            ToolbarStyle.SearchBar -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // Swiping is turned off, so pages change only through tab selection, which the mediator
        // passes on to the pager.
        binding.fragmentBrandsViewPager.isUserInputEnabled = false
        fastScroller = BrandsFastScrollerView(requireContext(), null, 0, 6).apply {
            onLetterSelected = this@BrandsFragment.onLetterSelected
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // a new one is added when the view is created again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BrandListState.Ready -> {

                    // A fresh adapter is made for each Ready state; the fast scroller provider is
                    // passed only when the state has at least one fast scroller entry.
                    brandsViewPagerAdapter = BrandsListAdapter(
                        if (state.fastScrollerState.isNotEmpty()) FastScrollerProvider(this) else null,
                        BrandClickNavigator(this),
                        onLetterSelected,
                        LetterSelectedNavigator(this)
                    )
                    binding.fragmentBrandsProgress.visibility = View.GONE
                    // Tabs show only with more than one group, so a single key hides them; the
                    // same rule is applied again after the mediator attaches.
                    binding.fragmentBrandsTabs.visibility = if (state.brands.keys.size > 1) View.VISIBLE
                        else View.GONE
                    binding.fragmentBrandsViewPager.visibility = View.VISIBLE
                    binding.fragmentBrandsViewPager.adapter = brandsViewPagerAdapter
                    // Old listeners are removed and the old mediator is detached first, so a
                    // second Ready state does not leave duplicate listeners or two mediators on
                    // the same tabs.
                    tabListener?.let { binding.fragmentBrandsTabs.removeOnTabSelectedListener(it) }
                    typefaceListener?.let { binding.fragmentBrandsTabs.removeOnTabSelectedListener(it) }
                    typefaceListener = null
                    tabMediator?.detach()
                    tabListener = TabSelectedListener(fastScroller, typefaces, state)
                    tabMediator = TabLayoutMediator(
                        binding.fragmentBrandsTabs,
                        binding.fragmentBrandsViewPager,
                        TabTextConfigurator(state)
                    ).also { it.attach() }
                    // The non-null assertion holds because tabListener was assigned just above.
                    binding.fragmentBrandsTabs.addOnTabSelectedListener(tabListener!!)
                    binding.fragmentBrandsTabs.visibility = if (state.brands.keys.size > 1) View.VISIBLE
                    else View.GONE

                    state.vennConfig.theme.brands?.tabBar?.let { theme ->
                        // start theme mapping for the brands tab bar
                        try {
                            // A color that fails to parse is logged and skipped, so the remaining
                            // tab setup still runs.
                            theme.selectedTabStyle?.indicatorColor?.let {
                                binding.fragmentBrandsTabs.setSelectedTabIndicatorColor(it.parseColorOrDefault())
                            }
                        } catch (exception: IllegalArgumentException) {
                            Logger.error(exception, "Failed to parse color for BrandsListTabIndicatorColor")
                        }
                        try {
                            // The normal color is read only if the selected color exists, and the
                            // colors are set only when both parse; for example, a selected color
                            // with no normal color leaves the tab text colors unchanged.
                            val selectedColor = theme.selectedTabStyle?.label?.textStyle?.textColor?.parseColorOrDefault()
                            val normalColor = selectedColor?.let { theme.tabStyle?.label?.textStyle?.textColor?.parseColorOrDefault() }
                            if (selectedColor != null && normalColor != null) {
                                binding.fragmentBrandsTabs.setTabTextColors(normalColor, selectedColor)
                            }
                        } catch (exception: IllegalArgumentException) {
                            Logger.error(exception, "Failed to parse color for BrandsListTabIndicatorColor")
                        }
                        // Without a tabBar theme, typefaceListener stays null, as it was reset
                        // above.
                        typefaceListener = TabTypefaceListener(theme, typefaces).also {
                            binding.fragmentBrandsTabs.addOnTabSelectedListener(it)
                        }
                    }
                    // The data mapper has to be injected before the rows are built
                    dataMapper
                    // Map state data to BrandListRow
                    val featuredBrandLabel = getString(R.string.row_brands_list_featured_brand_label)
                    // Each group is paired with the banner and fast scroller entry at the same
                    // index; getOrNull drops those rows when the lists are shorter. For example,
                    // with one banner, group index 1 gets no featured row. Each page holds an
                    // optional featured row, then an optional scroller row, then every letter's
                    // SectionRow followed by its ItemRows.
                    val sections = state.brands.values.mapIndexed { index, brandGroup ->
                        mutableListOf<BrandListRow>().apply {
                            val banner = state.banners.getOrNull(index)
                            if (banner is BannerState.Visible) {
                                add(
                                    BrandListRow.FeaturedBrandRow(
                                        featuredBrandLabel,
                                        state.vennConfig.theme.brands?.featuredBrand,
                                        banner,
                                        typefaces
                                    )
                                )
                            }
                            val fastScroller = state.fastScrollerState.getOrNull(index)
                            if (fastScroller != null) {
                                add(
                                    BrandListRow.FastScrollerRow(
                                        fastScroller.letters,
                                        state.vennConfig.theme.brands?.scroller,
                                        typefaces
                                    )
                                )
                            }
                            brandGroup.forEach { item ->
                                add(BrandListRow.SectionRow(item.letter, typefaces, state.vennConfig.theme.brands?.brandsList?.sectionHeader))
                                item.brands.forEach { brand -> add(BrandListRow.ItemRow(brand, typefaces, state.vennConfig.theme.brands?.brandsList?.cell)) }
                            }
                        }
                    }
                    // The section list is replaced in place and the whole adapter is notified,
                    // because every page is rebuilt on each Ready state.
                    brandsViewPagerAdapter.sections.clear()
                    brandsViewPagerAdapter.sections.addAll(sections)
                    brandsViewPagerAdapter.notifyDataSetChanged()
                }
                is BrandListState.Idle -> {
                    // Idle hides the tabs, the pager and the progress view, leaving no content on
                    // screen.
                    binding.fragmentBrandsTabs.visibility = View.GONE
                    binding.fragmentBrandsViewPager.visibility = View.GONE
                    binding.fragmentBrandsProgress.visibility = View.GONE
                }
                is BrandListState.Loading -> {
                    // Loading hides the tabs and pager and shows only the progress view until a
                    // Ready state arrives.
                    binding.fragmentBrandsTabs.visibility = View.GONE
                    binding.fragmentBrandsViewPager.visibility = View.GONE
                    binding.fragmentBrandsProgress.visibility = View.VISIBLE
                }
            }
        }
    }
}

// The brands theme, under the name this screen reads it by.
private val ThemeConfig.brands get() = brandsTheme
