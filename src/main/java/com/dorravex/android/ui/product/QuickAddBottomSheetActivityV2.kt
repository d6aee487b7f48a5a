/*
 * Shows a second quick-add bottom sheet that has the same variation modules as the first and also
 * fills in the product title, a price and a horizontal image carousel. The product id comes lazily
 * from the launching intent. The product is loaded once, stored in the shared ProductHolder, and
 * the views are filled from it. The picker modules are then built, and the VariationSelector's
 * combined selections go to QuickAddV2SuccessConsumer. Both subscriptions are added to getState().
 */
package com.dorravex.android.ui.product

import android.os.Bundle
import app.base.appComponent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lebs.android.R

import adjust.core.PriceFormatter
import app.ui.AddToBasketResultDispatcher
import app.util.rx.applyIoObserveMain
import app.base.BaseActivity
import app.ui.module.ModuleViewFactory
import app.ui.modules.ModuleUtilsKt.filterImagesByAltText
import app.outfit.picker.ErrorLogConsumerV2
import app.outfit.picker.ImageCarouselAdapter
import app.outfit.picker.ProductHolder
import app.outfit.picker.QuickAddV2SuccessConsumer
import app.outfit.picker.VariationSelector
import app.product.config.Pair
import app.settings.AppConfig
import app.settings.CurrencyFormatter
import app.settings.CurrencySelectedService
import app.basket.BasketManager
import app.product.ProductRepository

import io.reactivex.internal.functions.Functions
import javax.inject.Inject

class QuickAddBottomSheetActivityV2 : BaseActivity() {

    @Inject
    lateinit var productService: ProductRepository

    @Inject
    lateinit var currencyService: BasketManager

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var moduleFactory: ModuleViewFactory

    @Inject
    lateinit var productContext: ProductHolder

    @Inject
    lateinit var productVariationContext: VariationSelector

    @Inject
    lateinit var imagePreferenceContext: Pair

    @Inject
    lateinit var analyticsTracker: AddToBasketResultDispatcher

    @Inject
    lateinit var localFormat: CurrencyFormatter

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    /**
     * Read lazily, and first used by the log line in onCreate, so a missing or non-string extra
     * throws IllegalArgumentException before injection.
     */
    private val productId: String by lazy(QuickAddV2ProductIdLoader(this, "PRODUCT_ID_EXTRA", null))

    private val imageAdapter = ImageCarouselAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {

        timber.log.Timber.d("Showing quick add bottom sheet v2 $productId")

        setScreenName("variation_tray")
        // Injection comes before super.onCreate so the fields are set before the base class's
        // creation logic runs.
        appComponent.inject(this)


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_add_bottom_sheet_v2)

        this.findViewById<CoordinatorLayout>(R.id.rootLayout).setOnClickListener { finish() }

        // The adapter gets the config before it is attached to the RecyclerView, which scrolls
        // horizontally.
        imageAdapter.vennConfig = vennConfig
        findViewById<RecyclerView>(R.id.productImageRecyclerView).adapter = imageAdapter
        findViewById<RecyclerView>(R.id.productImageRecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // firstElement takes only the first emitted product, and an empty source never reaches
        // this callback.
        val productSubscription = productService.getProductById(productId).applyIoObserveMain().firstElement().subscribe(
            { product ->

                productContext.product = product

                findViewById<TextView>(R.id.productTitleTextView).text = productContext.product?.name ?: ""

                // Takes the first variation's price in the selected currency as a BigDecimal. With
                // no product or no variations it stays null, and null is passed to formatCurrency.
                val unformattedPrice = productContext.product?.variations?.firstOrNull()?.let { PriceFormatter.formatPrice(it, currencySelectedService) }?.toBigDecimal()
                val formattedPrice = localFormat.formatCurrency(unformattedPrice)

                findViewById<TextView>(R.id.priceTextView).text = formattedPrice

                // Images are filtered by alt text against the injected preference and reduced to
                // URLs, giving an empty list when there is no product.
                val imageUrls = productContext.product?.let { filterImagesByAltText(it, imagePreferenceContext) }?.map { it.url } ?: emptyList()

                imageAdapter.imageUrls = imageUrls
                // The whole list is redrawn because all its URLs were replaced in one assignment.
                imageAdapter.notifyDataSetChanged()

                val moduleConfigs = vennConfig.modules.filter { it.moduleType == "VColourPicker" || it.moduleType == "VSingleVariationSelector" }

                moduleConfigs.forEach {
                    val view = moduleFactory.createView(it, true)
                    findViewById<LinearLayout>(R.id.listContainer).addView(view)
                }

                // This starts only after the product is stored, and its errors go to
                // ErrorLogConsumerV2.
                val variationWatcher = productVariationContext.combineSelections().applyIoObserveMain().subscribe(

                    QuickAddV2SuccessConsumer(this),
                    ErrorLogConsumerV2.instance,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )

                getState().add(variationWatcher)
            },
            QuickAddV2ErrorLogger
        )
        getState().add(productSubscription)
    }
}
