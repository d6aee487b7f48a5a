/*
 * Builds the vertical list shown on one tab of the discover screen: categories for the tab's
 * parent entry of the configured category menu, optionally followed by one "discover more" block
 * of coloured square tiles. Dependencies are injected in onCreate, and onViewCreated reads them,
 * so injection has to happen first. onViewCreated themes the root, attaches the adapter and layout
 * manager, builds the category items, appends the tile block when the config enables it, and hands
 * the finished list to the adapter in one assignment.
 */
package app.discover.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.bookmarks.ui.CategoryMenuKt.toCategories
import app.homepage.Navigator
import app.base.BaseFragment
import app.layout.toolbar.ColoredSquareGridItem
import app.settings.AppConfig
import app.settings.AppSharedPreferences
import app.ui.modules.ModuleUtilsKt.parseColorOrDefault
import app.discover.ui.CategoryItemMapperKt.buildItems
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lebs.android.R
import java.util.Locale
import javax.inject.Inject

class CategoriesFragment : BaseFragment() {
    /**
     * Read from the fragment arguments on first use, which is in onViewCreated, so the arguments
     * must be set before the view is created; a missing key or a non-Int value throws
     * IllegalArgumentException with the key as its message.
     */
    private val tabIndex: Int by lazy {
        arguments?.get("BUNDLE_TAB_INDEX") as? Int
            ?: throw IllegalArgumentException("BUNDLE_TAB_INDEX".toString())
    }

    @Inject
    lateinit var router: Navigator

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences

    /**
     * One adapter instance lives as long as the fragment, and its three delegates each render one
     * kind of item in the list built in onViewCreated.
     */
    private val categoryAdapter : ListDelegationAdapter<List<CategoryDisplayItem>> = ListDelegationAdapter(
        categoryRowDelegate(false),
        categoryGridCellDelegate(false),
        squareGridDelegate()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The background is only changed when the theme defines a background colour; Color.WHITE
        // is passed as the fallback for parsing that colour.
        appConfig
            .theme
            .backgroundColor
            ?.let {
                view.findViewById<FrameLayout>(R.id.categoriesRootLayout)
                    .setBackgroundColor(parseColorOrDefault(it.color, Color.WHITE))
            }
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = categoryAdapter
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        }

        // The tab index picks an entry of parents directly, so an index outside that list throws
        // IndexOutOfBoundsException; that parent's id is passed along with every configured child.
        val categories =
            toCategories(
                appConfig
                    .info
                    .categoryMenu
                    .parents[tabIndex]
                    .id,
                appConfig,
                appConfig
                    .info
                    .categoryMenu
                    .children
            )

        var items = buildItems(appConfig, categories)
        // The section config is read with getOrNull, so short lists give null instead of throwing:
        // with two entries in discoverMoreColours, the recently viewed and new arrivals tiles get
        // a null colour, and a tab past the end of discoverMoreNostoTags gets a null tag.
        if (appConfig.info.discoverMoreSection) {
            val tabTag = appConfig.info.discoverMoreNostoTags.getOrNull(tabIndex)
            val colorConfig = appConfig.theme.discoverMoreColours.getOrNull(0)
            val trendingSectionItem =
                ColoredSquareGridItem(
                    colorConfig?.color,
                    requireContext().getString(R.string.trending_now).uppercase(Locale.getDefault()),
                    TrendingProductsClickListener(
                        this,
                        requireContext().getString(R.string.trending_now).uppercase(Locale.getDefault()),
                        tabTag
                    ), null, 8
                )

            val colorRecommendedConfig = appConfig.theme.discoverMoreColours.getOrNull(1)
            val recommendedForYouSectionItem =
                ColoredSquareGridItem(
                    colorRecommendedConfig?.color,
                    requireContext().getString(R.string.recommended_for_you).uppercase(Locale.getDefault()),
                    RecommendedProductsClickListener(
                        this,
                        requireContext().getString(R.string.recommended_for_you).uppercase(Locale.getDefault()),
                        tabTag
                    ), null, 8
                )

            // Only whether this list is empty is used, to choose between four tiles and three.
            val recentSearches = appSharedPreferences.getRecentSearches()

            val colorRecentlyViewedConfig = appConfig.theme.discoverMoreColours.getOrNull(2)
            val recentlyViewedSectionItem =
                ColoredSquareGridItem(
                    colorRecentlyViewedConfig?.color,
                    requireContext().getString(R.string.recently_viewed).uppercase(Locale.getDefault()),
                    RecentlyViewedClickListener(
                        this,
                    ), null, 8
                )

            val colorNewArrivalsConfig = appConfig.theme.discoverMoreColours.getOrNull(3)
            val newArrivalsSectionItem =
                ColoredSquareGridItem(
                    colorNewArrivalsConfig?.color,
                    requireContext().getString(R.string.new_arrivals).uppercase(Locale.getDefault()),
                    NavigateClickListener(
                        this,
                        requireContext().getString(R.string.new_arrivals).uppercase(Locale.getDefault())
                    ), null, 8
                )

            // The recently viewed section is only shown when there is history to show
            val sectionItems = if (recentSearches.isNotEmpty()) {
                listOf(trendingSectionItem, recommendedForYouSectionItem, recentlyViewedSectionItem, newArrivalsSectionItem)
            } else {
                listOf(trendingSectionItem, recommendedForYouSectionItem, newArrivalsSectionItem)
            }
            // plus returns a new list, so the whole tile block becomes one last item after all
            // category items.
            items = items
                .plus(DiscoverMoreAdapterModel(sectionItems))
        }

        // The list is assigned once, after every item is built, so the adapter never sees a
        // partial list.
        categoryAdapter.items = items
    }

    /**
     * Fills the injected fields before onViewCreated reads them; when
     * getProductContextFromFragment returns null, the safe call skips injection entirely.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectCategories(this)
    }
}
