/*
 * Shows a horizontal row of product cards for one category. The init block injects dependencies
 * and connects a ProductListController to a horizontal RecyclerView. setup then styles the title,
 * subtitle and background from the module config. When a category slug is present, setup loads
 * that category, applies its title and streams its products into the list. The subscription is
 * tied to the activity's destroy disposable.
 */
package com.dorravex.android.ui.module.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.rx.applyIoObserveMain
import app.homepage.Navigator
import app.homepage.Typefaces
import app.base.BaseActivity
import app.base.Dimension
import app.layout.toolbar.ProductCellAdapter
import app.bookmarks.ui.CategoryMenuKt.getProductContext
import app.ui.module.VisibleModule
import app.ui.modules.AlwaysTrueHandler
import app.ui.modules.CategoryCardFactory
import app.ui.modules.CategoryTitleUpdater
import app.ui.modules.parseColorOrDefault
import app.product.config.ProductCellConfig
import app.product.list.ProductListController
import app.settings.AppConfig
import app.category.CategoryRepository
import app.product.FeedRequest
import app.product.ProductRepository2
import app.ui.DimensionUtils
import app.ui.cardSpacing as applySpacing
import app.product.row.SpacingDecoration
import app.ui.setHeight
import com.lebs.android.R
import com.dorravex.model.config.ModuleConfig
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_v_category_row.view.*

class VCategoryRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), VisibleModule {

    // The form Java callers use, with the defaults mask of the constructor above: bit 2 drops
    // attrs, bit 4 defStyleAttr and bit 8 defStyleRes.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int, mask: Int) : this(
        context,
        if (mask and 2 != 0) null else attrs,
        if (mask and 4 != 0) 0 else defStyleAttr,
        if (mask and 8 != 0) 0 else defStyleRes
    )

    companion object {
        // @JvmField exposes this to Java as a plain static field, computed once when the companion
        // is initialized.
        @JvmField
        val ROW_HEIGHT = DimensionUtils.toPixels(180)
    }

    @Inject lateinit var vennConfig: AppConfig
    @Inject lateinit var productsService: ProductRepository2
    @Inject lateinit var categoriesService: CategoryRepository
    @Inject lateinit var baseActivity: BaseActivity
    @Inject lateinit var typefaces: Typefaces
    @Inject lateinit var router: Navigator
    @Inject lateinit var productAdapterWrapper: ProductListController

    init {
        View.inflate(context, R.layout.view_v_category_row, this)
        // Injection has to happen before the next line, because productAdapterWrapper and
        // vennConfig are lateinit and would throw if read uninjected.
        getProductContext(this)?.injectCategoryRow(this)

        // Adapters must be attached before resolveAdapter is called below.
        productAdapterWrapper.attachAdapters(ProductCellAdapter(Dimension.height, 8, 8, ProductCellConfig()), CategoryCardFactory(this))

        // A null showItemSpacing counts as false, so spacing is added only when it is explicitly
        // true.
        if (vennConfig.info.showItemSpacing == true) {
            recyclerView.addItemDecoration(SpacingDecoration(ProductListController.itemSpacing, AlwaysTrueHandler.INSTANCE))
        }
        recyclerView.applySpacing(vennConfig, 0, 8)
        recyclerView.adapter = productAdapterWrapper.resolveAdapter()
        // Horizontal and not reversed, so the first product sits at the start edge.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun setup(moduleConfig: ModuleConfig) {
        moduleConfig.height?.let { rootLayout.setHeight(DimensionUtils.toPixels(it.toInt())) }

        val attrs = moduleConfig.attributes

        attrs.titleAllCaps?.let { titleTextView.isAllCaps = it }

        attrs.titleFontName?.let {
            val typeface = typefaces.loadTypeface(it) ?: return@let
            titleTextView.typeface = typeface
        }

        attrs.titleTextSize?.let {
            val textSize = it.toInt().toFloat()
            titleTextView.textSize = textSize
            // A size of 0 hides the title; nothing in this method makes it visible again if setup
            // runs a second time.
            if (textSize == 0f) {
                titleTextView.visibility = View.GONE
            }
        }

        attrs.titleColor?.color?.let {
            val colorInt = parseColorOrDefault(it)
            titleTextView.setTextColor(colorInt)
        }

        attrs.subtitleTextSize?.let {
            val sizeInPixels = it.toInt().toFloat()
            subtitleTextView.textSize = sizeInPixels
            if (sizeInPixels == 0f) {
                subtitleTextView.visibility = View.GONE
            }
        }

        attrs.subtitleColor?.let {
            val colorInt = parseColorOrDefault(it.color)
            subtitleTextView.setTextColor(colorInt)
        }

        attrs.subtitleFontName?.let {
            val typeface = typefaces.loadTypeface(it) ?: return@let
            subtitleTextView.typeface = typeface
        }

        attrs.subtitleAllCaps?.let { subtitleTextView.isAllCaps = it }

        attrs.backgroundColor?.color?.let {
            val colorInt = parseColorOrDefault(it)
            rootLayout.setBackgroundColor(colorInt)
        }

        // The slug both drives navigation on subtitle taps and selects which products load.
        attrs.categoryId?.let { slug ->
            subtitleTextView.setOnClickListener { router.showCategory(slug) }

            // Each call to setup with a categoryId starts one more subscription. All of them are
            // disposed only when the activity is destroyed.
            categoriesService.getCategory(slug)
                // the category title is applied on the main thread
                .doOnNext { Handler(context.mainLooper).post(CategoryTitleUpdater(this, it)) }
                .flatMap { productsService.observeState(FeedRequest.CategoryRequest(it)) }
                .map { it.products }
                .applyIoObserveMain()
                .subscribe({ productAdapterWrapper.addProducts(it) }, { timber.log.Timber.e(it) })
                .also { baseActivity.createDestroyDisposable.add(it) }
        }
    }
}
