/*
 * Loads the brand menu and shows its categories as pager tabs, with a progress bar until a result
 * arrives. onCreate injects the repository and config. onViewCreated styles the tab layout from
 * the config theme, then subscribes to the menu stream. Each emission hides the progress bar, then
 * rebuilds the pager and its tabs.
 */
package app.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.lebs.android.R
import io.reactivex.functions.Consumer
import app.base.BaseFragment
import app.bookmarks.ui.CategoryMenuKt.getProductContextFromFragment
import app.settings.AppConfig as VennConfig
import com.dorravex.android.ui.common.widget.styleTabLayout
import app.util.rx.applyIoObserveMain
import kotlinx.android.synthetic.main.fragment_brands_tabs.*
import timber.log.Timber

class BrandsTabsFragment : BaseFragment() {

    /**
     * Errors are only logged, so nothing on screen changes when loading fails.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleTextView.text = getString(R.string.brands)
        styleTabLayout(vennConfig.theme, tabLayout)

        // With no fragment manager nothing is loaded, and only an error is logged.
        if (fragmentManager != null) {
            val subscription = brandsService
                .menuObservable
                .map(MenuItemsSelector.INSTANCE)
                .applyIoObserveMain()
                .subscribe(
                    { categories ->
                        progressBar.visibility = View.GONE
                        viewPager.isVisible = true

                        // Up to four tabs stay fixed; for example, 4 categories give MODE_FIXED
                        // and 5 give MODE_SCROLLABLE.
                        tabLayout.tabMode = if (categories.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
                        viewPager.adapter = BrandPagerAdapter(childFragmentManager, categories)
                        // Runs after the adapter is set, so the tabs are created from its pages.
                        tabLayout.setupWithViewPager(viewPager)
                        // Every emission resets the selection to the first tab.
                        viewPager.currentItem = 0
                    },
                    ErrorLogger
                )
            getState().add(subscription)
        } else {
            Timber.e("Fragment manager was null")
        }
    }

    lateinit var vennConfig: VennConfig
    lateinit var brandsService: BrandMenuRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getProductContextFromFragment(this)?.injectBrandsTabs(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_brands_tabs, container, false)
    }
}
