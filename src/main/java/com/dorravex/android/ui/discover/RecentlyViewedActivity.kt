/*
 * Shows the recently viewed products in the same results layout as the other product lists, under
 * a fixed upper-cased title. After injection and layout setup, onCreate subscribes to the
 * repository with a parameterless feed request. It takes the products from each emitted state and
 * either fills the adapter or shows the empty state.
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
import app.ui.module.scroll.AppBarScrollElevation
import app.bookmarks.ui.CategoryMenuKt.showEmptyResults
import app.bookmarks.ui.CategoryMenuKt.showResults
import app.settings.AppConfig
import app.product.FeedRequest
import app.product.ProductRepository2
import app.productresults.setPaddingForProducts
import timber.log.Timber
import javax.inject.Inject

class RecentlyViewedActivity : BaseActivity() {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var productsService: ProductRepository2

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    /**
     * A single adapter shared by the initial grid setup, the toggle listener and the subscription.
     */
    private val productAdapter = ProductCellAdapter(Dimension.width, null, null, null, 14)

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("Showing recently viewed")

        // Injected before any of the fields below is read.
        getAppComponent().injectRecentlyViewed(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_results)

        // Upper-casing uses the device default locale, so the title follows that locale's case
        // rules.
        titleTextView.text = getString(R.string.recently_viewed).uppercase(java.util.Locale.getDefault())
        hiddenTitleTextView.text = getString(R.string.recently_viewed).uppercase(java.util.Locale.getDefault())

        AppBarScrollElevation.bindRecyclerView(appBarLayout, recyclerView)

        backButton.setOnClickListener { finish() }

        toggleStyleButton.setOnClickListener {
            ProductListHelper.configureGridLayout(recyclerView,
                    this,
                    productAdapter,
                    productCellRowContext.columnCount,
            )
        }

        // Padding is computed once at creation from the column count.
        recyclerView.setPaddingForProducts(vennConfig, null, null, productCellRowContext.columnCount)
        ProductListHelper.configureGridLayout(recyclerView,
                this,
                productAdapter,
                productCellRowContext.columnCount,
        )

        // Unlike the tagged feeds, this request carries no parameters. Errors are only logged, and
        // they end the subscription.
        productsService.observeState(FeedRequest.UnspecifiedRequest)
                .map { it.products }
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

    companion object {
        private const val defaultPosition = 0
    }
}
