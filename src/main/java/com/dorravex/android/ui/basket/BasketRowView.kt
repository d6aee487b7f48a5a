/*
 * Shows the basket's products as a horizontally scrolling list. Construction inflates the layout,
 * injects dependencies and puts the injected ProductListController's adapter into the
 * RecyclerView. While the view is attached, it subscribes to basket items, maps them through
 * BasketItemIdsMapper and hands the result to ProductListConsumer. That subscription lives in
 * basketDisposable, which is cleared on detach so the next attach starts a fresh one.
 */
package com.dorravex.android.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.Dimension
import app.basket.BasketManager
import app.basket.ui.BasketItemIdsMapper
import app.basket.ui.BasketRowCardFactory
import app.basket.ui.ConstantTrueFunction
import app.basket.ui.LogThrowableConsumer
import app.basket.ui.ProductListConsumer
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.layout.toolbar.ProductCellAdapter
import app.product.ProductRepository2
import app.product.config.ProductCellConfig
import app.product.list.ProductListController
import app.product.row.SpacingDecoration
import app.settings.AppConfig
import app.ui.dp
import app.util.rx.applyIoObserveMain
import com.lebs.android.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_basket_row.view.*

class BasketRowView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    @Inject
    lateinit var activity: BaseActivity

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var productsService: ProductRepository2

    @Inject
    lateinit var basketRepository: BasketManager

    @Inject
    lateinit var productAdapterWrapper: ProductListController

    private val basketDisposable = CompositeDisposable()

    init {
        inflate(context, R.layout.view_basket_row, this)

        // Injection must happen here, before productAdapterWrapper is read below; if
        // getProductContext returns null, the lateinit fields stay unset and the next statement
        // throws.
        getProductContext(this)?.injectBasketRow(this)

        productAdapterWrapper.attachAdapters(
                ProductCellAdapter(
                        Dimension.height,
                        null,
                        null, ProductCellConfig(false, null, 2)
                ),
                BasketRowCardFactory(this)
        )

        recyclerView.adapter = productAdapterWrapper.resolveAdapter()

        recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // The flag is nullable, so null counts as off and no spacing decoration is added.
        if (vennConfig.info.showItemSpacing == true) {
            recyclerView.addItemDecoration(
                    SpacingDecoration(
                            ProductListController.itemSpacing,
                            ConstantTrueFunction.INSTANCE
                    )
            )
        }

    }

    // distinctUntilChanged drops an emission equal to the previous one, so an unchanged basket
    // does not re-run the mapping or refresh the list.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposal belongs to this view and follows its window attachment.
        basketRepository
                .observeItems()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .flatMap(BasketItemIdsMapper(this))
                .applyIoObserveMain()
                .subscribe(ProductListConsumer(this), LogThrowableConsumer.INSTANCE)
                .addTo(basketDisposable)
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the current subscription but keeps the container usable, so a later
        // reattach can add a new one; dispose() would instead immediately dispose anything added
        // afterwards.
        basketDisposable.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmField val rowHeight = 180.dp
    }
}
