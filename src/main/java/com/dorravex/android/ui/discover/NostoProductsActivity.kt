/*
 * Shows a titled grid of products for one of two feed kinds named in the launch intent, optionally
 * narrowed by a single tag. The intent extras are read lazily, so the first log line in onCreate
 * already throws if the title or feed type is missing. onCreate then injects dependencies, sets up
 * the shared results layout around one adapter, and builds a FeedRequest from the type and tag. It
 * subscribes to the repository for that request, pushing each non-empty list into the adapter or
 * switching to the empty state.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_product_results.*
import app.util.rx.applyIoObserveMain as ioMain
import app.base.BaseActivity
import app.base.appComponent
import app.base.Dimension
import app.layout.toolbar.ProductCellAdapter
import app.layout.progress.ProductListHelper
import app.productresults.ProductCellRowContext
import app.discover.ui.ExtractValueFunction
import app.ui.module.scroll.AppBarScrollElevation
import app.bookmarks.ui.CategoryMenuKt.showEmptyResults
import app.bookmarks.ui.CategoryMenuKt.showResults
import app.settings.AppConfig
import app.settings.AppSharedPreferences as AppPreferences
import app.product.FeedRequest
import app.product.ProductRepository2
import app.productresults.setPaddingForProducts
import app.product.config.ProductCellConfig
import timber.log.Timber
import javax.inject.Inject

class NostoProductsActivity : BaseActivity() {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var extraConfig: AppPreferences

    @Inject
    lateinit var productsService: ProductRepository2

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    /**
     * The one adapter passed to both grid setups below and filled by the subscription.
     */
    private val productAdapter =
            ProductCellAdapter(
                    Dimension.width,
                    null,
                    null,
                            ProductCellConfig(
                                    false, "influenced_by_nosto", 1
                            )
            )

    /**
     * Throws IllegalArgumentException when the extra is absent or is not a String, because as?
     * yields null in both cases.
     */
    private val title: String by lazy {
        intent?.extras?.get("TITLE_EXTRA") as? String ?: throw IllegalArgumentException("TITLE_EXTRA")
    }

    private val nostoType: String by lazy {
        intent?.extras?.get("NOSTO_TYPE_EXTRA") as? String
                ?: throw IllegalArgumentException("NOSTO_TYPE_EXTRA")
    }

    /**
     * Unlike title and type, a missing tag is allowed and simply stays null.
     */
    private val nostoTag: String? by lazy {
        intent?.extras?.get("NOSTO_TAG_EXTRA") as? String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Showing nosto products, title: $title, type: $nostoType, tag: $nostoTag")

        // Injection runs before super.onCreate and before any injected field is read below.
        getAppComponent().injectNostoProducts(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product_results)

        titleTextView.text = title
        hiddenTitleTextView.text = title

        AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)

        backButton.setOnClickListener { finish() }

        // Repeats the initial grid configuration call with the same adapter and column count.
        toggleStyleButton.setOnClickListener {
            ProductListHelper.configureGridLayout(recyclerView,
                    this,
                    productAdapter,
                    productCellRowContext.columnCount,
            )
        }

        recyclerView.setPaddingForProducts(vennConfig, null, null, productCellRowContext.columnCount)
        ProductListHelper.configureGridLayout(recyclerView,
                this,
                productAdapter,
                productCellRowContext.columnCount,
        )

        // valueOf is case-sensitive and throws IllegalArgumentException for any name other than
        // TrendingNow or Recommended, so "trendingNow" fails here.
        val productFeedType = ProductFeedType.valueOf(nostoType)
        // A missing or blank tag means no tag filter
        val productFeedTags = nostoTag?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
        // The when needs no else because it covers both enum constants; for example, type
        // TrendingNow with tag "sale" gives TrendingNowRequest(listOf("sale")).
        val productFeedRequest =
                when (productFeedType) {
                    ProductFeedType.TrendingNow -> FeedRequest.TrendingNowRequest(productFeedTags)
                    ProductFeedType.Recommended -> FeedRequest.RecommendedRequest(productFeedTags)
                }

        // Each emitted list either replaces the adapter contents or shows the empty state. An
        // error is only logged and ends the subscription, whose disposable is added to getState().
        productsService.observeState(productFeedRequest)
                .map(ExtractValueFunction.INSTANCE)
                .ioMain()
                .subscribe({
                    if (it.isEmpty()) {
                        showEmptyResults(this)
                    } else {
                        productAdapter.setProducts(it)
                        showResults(this)
                    }
                }, { Timber.e(it) }).addTo(getState())
    }

    enum class ProductFeedType {
        TrendingNow, Recommended
    }

    companion object {
        private const val defaultPosition = 0
    }
}
