/*
 * Runs a product search for the term passed in the launch intent and shows the results in a paged
 * list. onCreate injects first, records the screen name and a search analytics event, and then
 * sets up the shared results layout. It subscribes to the repository's state for a SearchRequest
 * and hands each state to updateProductList. That call also receives the same request, the
 * repository, the list, the progress view and the no-results view.
 */
package com.dorravex.android.ui.discover

import android.os.Bundle
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_product_results.*
import app.di.Analytics
import app.util.rx.applyIoObserveMain as ioMain
import app.base.BaseActivity
import app.base.appComponent
import app.layout.progress.ProductPagedListAdapter as ProductPagedAdapter
import app.layout.progress.ProductListHelper
import app.layout.progress.ProductListHelper.updateProductList
import app.productresults.ProductCellRowContext
import app.ui.module.scroll.AppBarScrollElevation
import app.settings.AppConfig
import app.product.FeedRequest
import app.product.ProductRepository2
import app.productresults.setPaddingForProducts
import timber.log.Timber
import javax.inject.Inject

class SearchActivity : BaseActivity() {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var productsService: ProductRepository2

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    /**
     * First read by the analytics call, so a missing or non-String extra throws
     * IllegalArgumentException before super.onCreate runs.
     */
    private val searchTerm: String by lazy {
        intent?.extras?.get("SEARCH_TERM_EXTRA") as? String
                ?: throw IllegalArgumentException("SEARCH_TERM_EXTRA")
    }

    private val resultsAdapter = ProductPagedAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the analytics call, which uses the injected analytics field.
        getAppComponent().injectSearch(this)

        setScreenName("search")
        analytics.logEvent("search", mapOf("search_term" to searchTerm))
        Timber.d("Showing search $searchTerm")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_results)

        titleTextView.setText(R.string.results)
        hiddenTitleTextView.setText(R.string.results)

        AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)

        backButton.setOnClickListener { finish() }

        // Repeats the initial grid configuration with the paged adapter.
        toggleStyleButton.setOnClickListener {
            ProductListHelper.configureGridLayout(recyclerView,
                    this,
                    resultsAdapter,
                    productCellRowContext.columnCount)
        }

        recyclerView.setPaddingForProducts(vennConfig, null, null, productCellRowContext.columnCount)
        ProductListHelper.configureGridLayout(recyclerView,
                this,
                resultsAdapter,
                productCellRowContext.columnCount)

        // The work happens in doOnNext and doOnError. The empty subscribe handlers stop an error
        // from being rethrown as unhandled, though the error still ends the stream.
        productsService.observeState(FeedRequest.SearchRequest(searchTerm))
                .ioMain()
                .doOnNext {
                    updateProductList(
                            FeedRequest.SearchRequest(searchTerm),
                            it,
                            productsService,
                            recyclerView,
                            loadingView = productResultsProgressBar,
                            emptyView = noResultsView)
                }
                .doOnError { Timber.e(it) }
                .subscribe({ }, { })
                .addTo(getState())
    }

    companion object {
        private const val defaultPosition = 0
    }
}
