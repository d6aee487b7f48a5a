/*
 * Shows category pages in a view pager under a themed tab strip and opens on the tab index passed
 * in the arguments. Dependencies are injected in onCreate, so the config and the shared Pair are
 * set before onViewCreated builds the tabs. Each page selection writes the alt text of the
 * matching homepage image preference into the injected Pair, where any other holder of that same
 * instance can read it.
 */
package app.discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lebs.android.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_discover.*

import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.product.config.Pair
import app.settings.AppConfig as VennConfig
import app.ui.DimensionUtils

class DiscoverFragment2: BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var imagePreferenceContext: Pair

    /**
     * This is read on first use at the end of onViewCreated. A missing or non-Int argument throws
     * IllegalArgumentException carrying the key name.
     */
    private val startTabIndex by lazy { arguments?.get(BUNDLE_START_TAB_INDEX) as? Int
        ?: throw IllegalArgumentException(BUNDLE_START_TAB_INDEX) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DimensionUtils.applyTheme(vennConfig.theme, tabLayout)
        // Fixed tabs while up to four fit, scrollable beyond that
        tabLayout.tabMode = if (vennConfig.info.categoryMenu.parents.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        viewPager.adapter = CategoryPagerAdapter(childFragmentManager, vennConfig)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                // Remember the image preference belonging to the selected tab
                val contexts = vennConfig.info.homepageImagePreferences
                // No list, or no entry with that index, yields null and clears any earlier value.
                // For example, with preferences indexed 0 and 2, selecting page 1 stores null and
                // selecting page 2 stores the alt text of the index-2 entry.
                val imagePreference = contexts?.firstOrNull { it.index == position }
                imagePreferenceContext.first = imagePreference?.altText
            }
        })
        viewPager.currentItem = startTabIndex
        seachBarView.setLogoVisible(vennConfig.info.showSearchBarLogo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName(SCREEN_NAME)
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate. If no product context is found, nothing is injected
        // and the lateinit fields throw on first access in onViewCreated.
        getProductContextFromFragment(this)?.injectDiscoverFragment2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_discover, container, false)

    companion object {
        private const val SCREEN_NAME = "discover"
        private const val BUNDLE_START_TAB_INDEX = "BUNDLE_START_TAB_INDEX"
    }
}
