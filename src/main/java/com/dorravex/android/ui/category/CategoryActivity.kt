/*
 * Shows a product grid for one category whose id comes from the launching intent. onCreate sets up
 * the list, toolbar controls and colours from AppConfig, then subscribes to the category from
 * CategoryRepository. Each category emission updates the title, becomes a
 * FeedRequest.CategoryRequest and is switched onto ProductRepository2's state stream, whose
 * results ProductListHelper renders. The category field is written by the first stage of that
 * chain and read by the last, so the two stages must stay in that order. onDestroy resets the
 * shared filter state.
 */
package com.dorravex.android.ui.category

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isGone
import app.homepage.Navigator
import app.base.BaseActivity
import app.layout.progress.ProductListHelper
import app.layout.progress.ProductPagedListAdapter as ProductPagedAdapter
import app.ui.modules.ModuleUtilsKt.parseColorOrDefault
import app.ui.module.scroll.AppBarScrollElevation
import app.discover.ui.FilterSettings
import app.discover.ui.FilterSettingsStore
import app.bookmarks.ui.CategoryMenuKt.findMenuItem
import app.productresults.ProductCellRowContext
import app.venn.tagfilter.options.FilterOptionsRepository
import app.settings.AppConfig
import app.category.CategoryRepository
import app.product.FeedRequest
import app.product.ProductRepository2
import app.product.config.Pair as ImagePreferenceContext
import app.productresults.setPaddingForProducts
import com.lebs.android.R
import com.dorravex.model.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_product_results.*

class CategoryActivity : BaseActivity() {
    // Throws when the extra is absent or not a String; the first read is the log call in onCreate,
    // so a bad intent fails as the screen starts.
    private val categoryId: String by lazy { intent?.extras?.get("CATEGORY_ID_EXTRA") as? String
        ?: throw IllegalArgumentException("CATEGORY_ID_EXTRA") }
    // When present, this replaces every title passed to setTitleText.
    private val titleOverride: String? by lazy { (intent?.extras?.get("TITLE_OVERRIDE_EXTRA") as? String) }

    @Inject lateinit var categoriesService: CategoryRepository
    @Inject lateinit var productsService: ProductRepository2
    @Inject lateinit var vennConfig: AppConfig
    @Inject lateinit var filterOptionsServiceV2: FilterOptionsRepository
    @Inject lateinit var filterState: FilterSettingsStore
    @Inject lateinit var router: Navigator
    @Inject lateinit var productCellRowContext: ProductCellRowContext
    @Inject lateinit var imagePreferenceContext: ImagePreferenceContext

    // Null until the repository first emits; written by the first doOnNext of the subscription and
    // read by the later one, both on the main thread.
    private var category: Category? = null

    val rowFactory = ProductPagedAdapter()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenName("category")
        timber.log.Timber.d("Showing category $categoryId")

        // Runs before any injected field is read below.
        getAppComponent().injectCategory(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_results)

        noResultsView.isGone = true
        productResultsProgressBar.isGone = false

        // columnCount is read on each call, so the grid follows the context's current value, here
        // and again on every toggle click.
        ProductListHelper.configureGridLayout(recyclerView, this, rowFactory, productCellRowContext.columnCount)

        AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)
        backButton.setOnClickListener { finish() }

        recyclerView.setPaddingForProducts(vennConfig, null, null, productCellRowContext.columnCount)

        // Unless filters are enabled, the sort button keeps its layout state; its click hands the
        // category id to the router.
        if (vennConfig.info.enableFilters) {
            sortButton.isGone = false
            sortButton.setOnClickListener { router.onItemRemoved(categoryId) }
        }

        val colorConfig = vennConfig.theme.productListTheme
        recyclerView.setBackgroundColor(parseColorOrDefault(colorConfig?.backgroundColor, Color.BLACK))

        toggleStyleButton.setOnClickListener {
            ProductListHelper.configureGridLayout(recyclerView, this, rowFactory, productCellRowContext.columnCount)
        }

        // Exactly one of the title text and the logo is shown, chosen by the same flag.
        titleTextView.isGone = vennConfig.info.displayBrandInCatgories
        logoImageView.isGone = !vennConfig.info.displayBrandInCatgories

        // A menu entry's title is shown at once, before the repository answers; a later category
        // name then replaces it.
        val title = findMenuItem(vennConfig.info, categoryId)?.title
        if (title != null) {
            setTitleText(title)
        }

        // switchMap drops the product stream of an earlier category when a new one arrives, so
        // only the latest request drives the list. Errors are logged and then swallowed by the
        // empty error handler, which leaves the list as it was last rendered.
        categoriesService.getCategory(categoryId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                category = it
                setTitleText(it.name)
                if (vennConfig.info.collectionHandlesInAltText) {
                    timber.log.Timber.d("Setting preferred collection handle: ${it.handle}")
                    // Stored in the shared ImagePreferenceContext only when the flag is on;
                    // otherwise the earlier value stays.
                    imagePreferenceContext.second = it.handle
                }
            }
            .observeOn(Schedulers.io())
            .map { FeedRequest.CategoryRequest(it) }
            .switchMap(productsService::observeState)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A list that starts over is shown from the top
                if (it.loadingState.loadingNewOptions) {
                    recyclerView.scrollToPosition(0)
                }
                // category is non-null here because the earlier doOnNext set it before this
                // emission could be produced.
                ProductListHelper.updateProductList(FeedRequest.CategoryRequest(category!!), it, productsService,
                    recyclerView, productResultsProgressBar, noResultsView)
            }
            .doOnError { timber.log.Timber.e(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
            .addTo(getState())
    }

    // Publishes a default FilterSettings so anything else reading filterState sees no filters,
    // then passes the category id to setSelectedFilter.
    override fun onDestroy() {
        filterState.stateSubject.onNext(FilterSettings())
        filterOptionsServiceV2.setSelectedFilter(categoryId)
        super.onDestroy()
    }

    // The visible and hidden title views always get the same text.
    private fun setTitleText(title: String) {
        if (this.titleOverride != null) {
            titleTextView.text = this.titleOverride
            hiddenTitleTextView.text = this.titleOverride
        }
        else {
            titleTextView.text = title
            hiddenTitleTextView.text = title
        }
    }
}
