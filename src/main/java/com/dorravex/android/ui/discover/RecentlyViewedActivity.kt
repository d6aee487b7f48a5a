package com.dorravex.android.ui.discover

import android.os.Bundle
import com.lebs.android.R
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_product_results.*
import store.kit.app.rx.ioMain
import app.base.BaseActivity
import app.base.Dimension
import app.layout.toolbar.ProductCellAdapter
import store.kit.app.ui.base.grid.configureGridLayout
import app.productresults.ProductCellRowContext
import store.kit.app.ui.scroll.appbar.bindRecyclerView
import store.kit.app.ui.state.showEmptyResults
import store.kit.app.ui.state.showResults
import store.kit.data.AppConfig
import app.product.FeedRequest
import app.product.ProductRepository2
import store.kit.ext.vertical
import timber.log.Timber
import javax.inject.Inject

class RecentlyViewedActivity : BaseActivity() {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var productsService: ProductRepository2

    @Inject
    lateinit var productCellRowContext: ProductCellRowContext

    private val productAdapter = ProductCellAdapter(width = Dimension.width)

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.c("Showing recently viewed")

        // Injection runs before super.onCreate, so the fields are set when base setup runs.
        appComponent.injectRecentlyViewed(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_results)

        // toUpperCase() uses the device's default locale, so the casing can differ by locale.
        titleTextView.text = getString(R.string.recently_viewed).toUpperCase()
        hiddenTitleTextView.text = getString(R.string.recently_viewed).toUpperCase()

        appBarLayout.bindRecyclerView(recyclerView)

        backButton.setOnClickListener { finish() }

        // Re-applies the grid with the current column count on each tap.
        toggleStyleButton.setOnClickListener {
            recyclerView.configureGridLayout(
                    this,
                    productAdapter,
                    productCellRowContext.columnCount,
            )
        }

        recyclerView.vertical(vennConfig)
        recyclerView.configureGridLayout(
                this,
                productAdapter,
                productCellRowContext.columnCount,
        )

        // Each emission replaces the shown products. An empty list switches to the empty state
        // instead of calling setProducts. The subscription is disposed through
        // createDestroyDisposable.
        productsService.observeState(FeedRequest.UnspecifiedRequest)
                .map { it.products }
                .ioMain()
                .subscribe({
                    if (it.isEmpty()) {
                        showEmptyResults()
                    } else {
                        productAdapter.setProducts(it)
                        showResults()
                    }
                }, Timber::a).addTo(createDestroyDisposable)
    }

    companion object {
        private const val defaultPosition = 0
    }
}
